/*
 * Request body for logging out: the mobile number and device token, the same pair
 * GetDeviceTokenParameters sends.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogOutApiParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
