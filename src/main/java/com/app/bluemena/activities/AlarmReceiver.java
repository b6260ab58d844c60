/*
 * Posts the Notification carried in the "notification" extra of an incoming broadcast, but only
 * while the reminder flag in AppPreference is on. On Android O and later it first creates the
 * "com.myApp" channel; creating a channel that already exists changes nothing.
 */
package com.app.bluemena.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.app.bluemena.data.pref.AppPreference;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Not assigned here, so every post uses the same id unless other code changes it. A new post
     * with the same id replaces the earlier notification.
     */
    public static int NOTIFICATION_ID;
    public static String NOTIFICATION = "notification";
    AppPreference appPreference;

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        appPreference = new AppPreference(context);
        Log.e("OnRevcieve", "OnRevcieve Called");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        long when = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.myApp", "My App", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (appPreference.getIsReminderEnable()) {

            if (notificationManager != null) {

                // Any exception from notify is printed and not rethrown.
                try {

                    notificationManager.notify(NOTIFICATION_ID, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
