/*
 * Keeps a step counter listener alive in a sticky service. On Android 8 and later it first puts
 * itself in the foreground with a minimal notification, then registers for TYPE_STEP_COUNTER at
 * most once per service instance. Each reading is written to Database: the first reading of a day
 * opens that day's row, and every reading replaces the stored latest value. A device without the
 * sensor stops the service straight away.
 */
package com.app.bluemena.activities.footstepcounactivities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.app.bluemena.R;

/**
 * Background step counter: stores the step counter sensor's readings per day in Database.
 */
public class SensorListener extends Service implements SensorEventListener {

    /**
     * Id of the ongoing foreground notification.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "StepCounter";
    /**
     * Stops repeated start commands from registering the listener again.
     */
    private boolean listening;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground soon afterwards,
        // so this is done before the sensor check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // IMPORTANCE_MIN keeps the notification silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.steps_today), NotificationManager.IMPORTANCE_MIN));
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.steps_today))
                    .setSmallIcon(R.drawable.login_screen_logo)
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            Logger.log("no step counter sensor");
            stopSelf();
        } else if (!listening) {
            // registerListener returns false when it fails, which leaves the flag false so that a
            // later start tries again.
            listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor reports steps since boot as a float. Zero readings are skipped, and so are
        // values too large to fit an int before the cast.
        if (event.values[0] > Integer.MAX_VALUE || event.values[0] == 0) {
            return;
        }
        int stepsSinceBoot = (int) event.values[0];
        Database db = Database.getInstance(this);
        // MIN_VALUE means today has no row yet, as on the first reading after midnight.
        // insertNewDay then opens today and also closes the previous day with this reading.
        if (db.getSteps(Util.getToday()) == Integer.MIN_VALUE) {
            db.insertNewDay(Util.getToday(), stepsSinceBoot);
        }
        // Stored after the new-day check, so the latest reading always matches the row that was
        // just opened.
        db.saveCurrentSteps(stepsSinceBoot);
        db.close();
        Logger.log("service - steps since boot: " + stepsSinceBoot);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind to the service; it only runs when started.
        return null;
    }
}
