/*
 * Request body naming one notification to delete: Gson writes notificationID under the JSON key
 * id, while toString prints it under its Java name, for example notificationID=42.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteNotificationsApiParameters {
    @SerializedName("id")
    @Expose
    private Integer notificationID;

    public Integer getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }

    @Override
    public String toString() {
        return "DeleteNotificationsApiParameters{" +
                "notificationID=" + notificationID +
                '}';
    }
}
