/*
 * Request body for changing a password: the mobile number plus the current and new passwords,
 * under the keys currentpassword and newpassword. It has only setters, and Gson reads the fields
 * directly.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordApiParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("currentpassword")
    @Expose
    private String currentpassword;

    @SerializedName("newpassword")
    @Expose
    private String newpassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCurrentpassword(String currentpassword) {
        this.currentpassword = currentpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
