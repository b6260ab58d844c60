/*
 * Gson reads the user from the data key of the sign-in, sign-up and code-check answers into this
 * class. It holds the mobile number, names, email, gender, the notification switch, an image and
 * the address list. Only the first name, the notification switch and the image have setters;
 * everything else can only be read after parsing.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user as the server sends it; kept under "userObject" in the preferences.
 */
public class UserObjectData {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("middleName")
    @Expose
    private String middleName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * An Integer, so a missing key leaves null, and unboxing it to int then throws.
     */
    @SerializedName("notificationIsEnabled")
    @Expose
    private Integer notificationIsEnabled;

    @SerializedName("novaImage")
    @Expose
    private NovaImage novaImage;

    /**
     * Each element is the static Address below, which Gson can build directly.
     */
    @SerializedName("addresses")
    @Expose
    private List<Address> addresses;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public Integer getNotificationIsEnabled() {
        return notificationIsEnabled;
    }

    public void setNotificationIsEnabled(Integer notificationIsEnabled) {
        this.notificationIsEnabled = notificationIsEnabled;
    }

    public NovaImage getNovaImage() {
        return novaImage;
    }

    public void setNovaImage(NovaImage novaImage) {
        this.novaImage = novaImage;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * A delivery address of the user: the same address the orders carry. Kept under "addressObject".
     */
    public static class Address extends GetAllOrdersApiResponse.Address {

        /**
         * GetAllOrdersApiResponse.Address is an inner class, so its constructor needs an outer
         * instance. A throwaway GetAllOrdersApiResponse serves as that outer object, and this
         * static subclass gives Gson a class it can create.
         */
        public Address() {
            new GetAllOrdersApiResponse().super();
        }
    }

    /**
     * Unlike the request's NovaImage, this has only an id and the image string; only the id can be
     * changed.
     */
    public static class NovaImage {

        @SerializedName("imageID")
        @Expose
        private Integer imageID;

        @SerializedName("imageInString")
        @Expose
        private String imageInString;

        public Integer getImageID() {
            return imageID;
        }

        public void setImageID(Integer imageID) {
            this.imageID = imageID;
        }

        public String getImageInString() {
            return imageInString;
        }
    }
}
