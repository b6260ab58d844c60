/*
 * Request body that switches notifications for a mobile number. The notification value is a string
 * whose form the caller chooses.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnableNotificationsApiParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("notification")
    @Expose
    private String notification;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
