/*
 * Request body that checks a one-time code: the mobile number, the code under the key token, and
 * the same isChangePassword string flag as GetOtpApiParameters.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpApiParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("isChangePassword")
    @Expose
    private String isChangePassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIsChangePassword(String isChangePassword) {
        this.isChangePassword = isChangePassword;
    }
}
