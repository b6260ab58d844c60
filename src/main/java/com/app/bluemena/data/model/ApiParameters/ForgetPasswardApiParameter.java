/*
 * Request body that sets a new password for a mobile number. Unlike the change request, it sends
 * no current password.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswardApiParameter {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("newpassword")
    @Expose
    private String newpassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
