/*
 * Receives Firebase Cloud Messaging callbacks for the app. When a message carries a notification
 * part, its title and body are shown as a system notification; data payloads are only logged. New
 * registration tokens are kept both in the static AppConstants.DEVICE_TOKEN and in AppPreference's
 * push-notification token, so the value outlasts a restart.
 */
package com.app.bluemena.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.app.bluemena.R;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.Constants.AppConstants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class FCMMessageReceiverService extends FirebaseMessagingService {

    public FCMMessageReceiverService() {
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.e("onDeletedMessages", "Called");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("onMessageReceived", "Called");
        Log.e("Message received from:", Objects.requireNonNull(remoteMessage.getFrom()));

        // Messages without a notification part produce no system notification.
        if (remoteMessage.getNotification() != null) {
            Log.e("onMessageReceived Noti:", Objects.requireNonNull(remoteMessage.getData().toString()));
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            Notification notify = new NotificationCompat.Builder(this, "FCM_CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_launcher_background)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setColor(getResources().getColor(R.color.theme_color))
                    .build();

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The fixed id 1002 makes each new message replace the notification shown before
            // instead of adding another.
            notificationManager.notify(1002, notify);

        }

        // Checked independently of the notification branch, so a message with both parts is shown
        // and its data is also logged.
        if (((remoteMessage.getData().size()) > 0))
        {
            Log.e("onMessageReceived Data:", Objects.requireNonNull(remoteMessage.getData().toString()));
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e("onNewToken", "Called");
        // the dashboard and the login register it with the server, and logout sends it
        AppConstants.DEVICE_TOKEN = s;
        // The service itself is the Context used to open the preference files.
        new AppPreference(this).setPushNotificationToken(s);
    }
}
