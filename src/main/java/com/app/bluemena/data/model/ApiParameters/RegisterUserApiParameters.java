/*
 * Request body for creating an account: mobile number, operating system, password, first name,
 * email and a nested image. Gson writes novaImage as a nested JSON object with its own four keys.
 * When novaImage is left null, Gson's default settings leave it out.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserApiParameters {

    /**
     * The key here is mobileNumber, not the mobile that most other request bodies use.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("mobileOs")
    @Expose
    private String mobileOs;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("novaImage")
    @Expose
    private NovaImage novaImage;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNovaImage(NovaImage novaImage) {
        this.novaImage = novaImage;
    }

    /**
     * Nested image: its extension, name and path, and the image itself as text under
     * imageInString. UserObjectData.NovaImage reads that key back. The class is static, so it can
     * be built without an outer RegisterUserApiParameters.
     */
    public static class NovaImage {

        @SerializedName("imageExtension")
        @Expose
        private String imageExtension;

        @SerializedName("imageInString")
        @Expose
        private String imageInString;

        @SerializedName("imageName")
        @Expose
        private String imageName;

        @SerializedName("imagePath")
        @Expose
        private String imagePath;

        public void setImageExtension(String imageExtension) {
            this.imageExtension = imageExtension;
        }

        public void setImageInString(String imageInString) {
            this.imageInString = imageInString;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
