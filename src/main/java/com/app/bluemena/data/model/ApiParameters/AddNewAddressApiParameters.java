/*
 * Request body for adding a delivery address, written to JSON by Gson. Each field goes out under
 * the key in its @SerializedName, spelled exactly as given, such as appartmentNumber and
 * longtitude. All values are strings, including the coordinates and the default flag. The class
 * has only setters, and Gson reads the fields directly.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNewAddressApiParameters {

    @SerializedName("appartmentNumber")
    @Expose
    private String appartmentNumber;

    @SerializedName("buildingNumber")
    @Expose
    private String buildingNumber;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("addressTitle")
    @Expose
    private String addressTitle;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * The default flag is a string, not a boolean, so its text form is set by the caller.
     */
    @SerializedName("default_address")
    @Expose
    private String default_address;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    /**
     * Gson uses the annotation key, so renaming the Java field leaves the JSON unchanged, while
     * changing the annotation changes it.
     */
    @SerializedName("longtitude")
    @Expose
    private String longtitude;

    public void setAppartmentNumber(String appartmentNumber) {
        this.appartmentNumber = appartmentNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }
}
