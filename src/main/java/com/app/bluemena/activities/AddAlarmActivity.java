/*
 * Lets the user pick a time, schedules a one-shot reminder notification for it through
 * AlarmManager, and appends the reminder to a JSON list kept in appPreference. On save, the picked
 * hour and minute set a Calendar, which moves to tomorrow if already past. The delay from now
 * drives scheduleNotification, and getNotification builds the Notification it carries. A request
 * code taken from the clock ties the PendingIntent to the stored reminder. The list is read back
 * with org.json and rewritten whole with Gson, and the screen closes only after a successful
 * write.
 */
package com.app.bluemena.activities;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.NotificationCompat;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.model.RemindersModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class AddAlarmActivity extends BaseActivity {

    TextView save,logout_tv;
    @Override
    public void activityCreated() {
        // Changes the process-wide default locale, not just this screen's, for all later
        // locale-dependent formatting.
        Locale.setDefault(Locale.ENGLISH);
        onCrossIconClick(context);
        save=findViewById(R.id.save);
        logout_tv=findViewById(R.id.logout_tv);
        logout_tv.setVisibility(View.GONE);
        final TimePicker timePicker=findViewById(R.id.timePicker);
        CustomTimePicker.initPicker(timePicker,getResources().getStringArray(R.array.am_pm));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hour and minute are replaced below, so seconds and milliseconds stay those
                // of now: picking 10:45 at 10:15:30 targets 10:45:30.
                Calendar calendar = Calendar.getInstance();
                Calendar currentCal = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                calendar.set(Calendar.MINUTE, timePicker.getMinute());
                // A time already past today is meant for tomorrow.
                if (calendar.before(currentCal)) calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Both calendars are taken at the same moment, so the difference is the picked
                // time minus now. For example, picking 10:45 at 10:15 gives 1,800,000 ms, and
                // picking 10:00 at 10:15 gives the next day's 10:00. The value stays within one
                // day, so the int cast cannot overflow.
                int delay = (int) (calendar.getTimeInMillis() - currentCal.getTimeInMillis());
                long currTime = calendar.getTimeInMillis();
                // The int cast keeps the low 32 bits of the clock, so the code can be negative; it
                // becomes the PendingIntent request code and is saved with the reminder.
                int requestCode = (int) System.currentTimeMillis();
                Log.e("delay:::",String.valueOf(delay));
                // The alarm is scheduled before the list is saved, so a failed save below still
                // leaves the alarm set.
                scheduleNotification(getNotification(getResources().getString(R.string.reminder_message)), delay,currTime, requestCode);

                String amOrPm;
                // Hours 12 to 23 count as PM and 0 to 11 as AM, so 12 gives PM and 0 gives AM.
                if(timePicker.getHour()>11)
                    amOrPm="PM";
                else
                    amOrPm="AM";
                // An empty preference string means no reminders have been saved yet.
                String myRemindersObject=appPreference.getMyRemindersObject();
                ArrayList<RemindersModel> RemindersModelArrayList=new ArrayList<>();
                if(myRemindersObject.isEmpty()){
                    RemindersModelArrayList.add(new RemindersModel(timePicker.getHour(),timePicker.getMinute(),
                            calendar.getTimeInMillis(),amOrPm,requestCode));
                    Type type = new TypeToken<ArrayList<RemindersModel>>() {
                    }.getType();
                    Gson gson = new Gson();
                    String jsonRemindersList = gson.toJson(RemindersModelArrayList, type);
                    appPreference.setMyRemindersObject(jsonRemindersList);
                    finish();
                }
                else {
                    try {
                        // The keys read below must match the names Gson writes for RemindersModel,
                        // since the stored list is produced by gson.toJson.
                        JSONArray jsonArray = (JSONArray) new JSONTokener(myRemindersObject).nextValue();
                        if(jsonArray.length()>0){
                            for (int i=0;i<jsonArray.length();i++){
                                String AmOrPm=jsonArray.getJSONObject(i).getString("amOrPm");
                                int hour=jsonArray.getJSONObject(i).getInt("hours");
                                int minutes=jsonArray.getJSONObject(i).getInt("minutes");
                                int requestCodeLocal=jsonArray.getJSONObject(i).getInt("requestCode");
                                long millis=jsonArray.getJSONObject(i).getLong("dateTimeInMilliSec");
                                RemindersModelArrayList.add(new RemindersModel(hour,minutes,millis,AmOrPm,requestCodeLocal));
                            }
                        }
                            // The new reminder goes at the end, after every stored one, and the
                            // whole list is rewritten.
                            RemindersModel RemindersModel=new RemindersModel();
                            RemindersModel.setHours(timePicker.getHour());
                            RemindersModel.setMinutes(timePicker.getMinute());
                            RemindersModel.setRequestCode(requestCode);
                            RemindersModel.setDateTimeInMilliSec(calendar.getTimeInMillis());
                            RemindersModel.setAmOrPm(amOrPm);
                            RemindersModelArrayList.add(RemindersModel);
                        Type type = new TypeToken<ArrayList<RemindersModel>>() {
                        }.getType();
                        Gson gson = new Gson();
                        String jsonRemindersList = gson.toJson(RemindersModelArrayList, type);
                        appPreference.setMyRemindersObject(jsonRemindersList);
                        finish();
                    } catch (JSONException e) {
                        // On a parse error the stored list is left unchanged and finish is
                        // skipped, so the screen stays open.
                        e.printStackTrace();
                    }
                }
            }
        });




    }
    public void scheduleNotification(Notification notification, int delay,long currTime, int requestCodeNotification) {
        Intent notificationIntent = new Intent(this, AlarmReceiver.class);
        // The receiver must read the id under this same key,
        // String.valueOf(AlarmReceiver.NOTIFICATION_ID).
        notificationIntent.putExtra(String.valueOf(AlarmReceiver.NOTIFICATION_ID), requestCodeNotification);
        notificationIntent.putExtra(AlarmReceiver.NOTIFICATION, notification);
        // The request code keeps each reminder's PendingIntent separate. Reusing a code would,
        // with FLAG_UPDATE_CURRENT, update that intent's extras, and the next set would replace
        // its alarm.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCodeNotification, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Adding to elapsedRealtime with ELAPSED_REALTIME_WAKEUP counts time since boot, so
        // wall-clock changes do not move the alarm and it may wake the device; set gives a single,
        // possibly inexact firing.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);

    }

    public Notification getNotification(String content) {
        // The builder is tied to the channel id "com.myApp"; the HIGH priority set below governs
        // only versions before notification channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.myApp");
        builder.setContentTitle(getResources().getString(R.string.intake_water));
        builder.setContentText(content);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSmallIcon(R.drawable.login_screen_logo);
        return builder.build();
    }
    @Override
    public int myView() {
        return R.layout.activity_add_alaram;
    }
}
