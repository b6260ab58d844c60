/*
 * The notification list answer: the inherited code and message plus data, a list of notifications.
 * Each one has an integer id, a type string, an English text and an Arabic text.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllNotificationsApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public ArrayList<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * An Integer, so a missing id reads as null rather than 0, and unboxing it then throws.
         */
        @SerializedName("notificationID")
        @Expose
        private Integer notificationID;

        @SerializedName("notificationType")
        @Expose
        private String notificationType;

        /**
         * Gson fills this only from a key spelled exactly notificaitonEnglish, and the getter
         * keeps that same spelling.
         */
        @SerializedName("notificaitonEnglish")
        @Expose
        private String notificaitonEnglish;

        @SerializedName("notificationArabic")
        @Expose
        private String notificationArabic;

        public Integer getNotificationID() {
            return notificationID;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public String getNotificaitonEnglish() {
            return notificaitonEnglish;
        }

        public String getNotificationArabic() {
            return notificationArabic;
        }
    }
}
