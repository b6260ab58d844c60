/*
 * Request body for the product list: mobile number, version, platform and date, all as strings set
 * by the caller.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllProductsApiParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("platform")
    @Expose
    private String platform;

    @SerializedName("date")
    @Expose
    private String date;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Lists the four fields in declaration order, each in single quotes; with nothing set it
     * prints GetAllProductsApiParameters{mobile='null', version='null', platform='null',
     * date='null'}.
     */
    @Override
    public String toString() {
        return "GetAllProductsApiParameters{" +
                "mobile='" + mobile + '\'' +
                ", version='" + version + '\'' +
                ", platform='" + platform + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
