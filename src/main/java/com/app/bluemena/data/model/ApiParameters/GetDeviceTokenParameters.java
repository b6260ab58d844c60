/*
 * Request body that registers a device for a mobile number: its token, device name and operating
 * system, all strings set by the caller. LogOutApiParameters sends the same mobile and deviceToken
 * keys without the device details.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeviceTokenParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    @SerializedName("mobileOs")
    @Expose
    private String mobileOs;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
    }
}
