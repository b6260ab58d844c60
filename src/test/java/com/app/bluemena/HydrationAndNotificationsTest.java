/*
 * Checks the water and health features end to end. The hydration target and the daily glass count
 * are checked on screen and on the server through hydration(). The step counter is driven through
 * Robolectric's sensor shadows, reminders through the shadow alarm and notification managers, and
 * push handling through the FCM service built directly. Most tests begin with customer(), which
 * leaves a logged-in user with a default address. Errors come from failing(), whose try block
 * limits the error answers to one step, and the same action is then repeated and succeeds.
 */
package com.app.bluemena;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.activities.AddAlarmActivity;
import com.app.bluemena.activities.AddReminderActivity;
import com.app.bluemena.activities.AlarmReceiver;
import com.app.bluemena.activities.DailyWaterIntakeActivity;
import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.activities.MenuActivity;
import com.app.bluemena.activities.NotificationAndReminderListActivity;
import com.app.bluemena.activities.ProfileActivity;
import com.app.bluemena.activities.StayHydratedActivity;
import com.app.bluemena.activities.StayHydratedFinalActivity;
import com.app.bluemena.activities.footstepcounactivities.Database;
import com.app.bluemena.activities.footstepcounactivities.SensorListener;
import com.app.bluemena.activities.footstepcounactivities.Util;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.fcm.FCMMessageReceiverService;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.bluemena.utils.DataCache;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.LocalDate;
import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hydration target, daily intake, steps, reminders, push settings, notifications and push messages. */
public class HydrationAndNotificationsTest extends AppTest {

    /**
     * Reads the user's hydration record for the date that CommonMethods gives as the current time
     * stamp. It returns the novaUserHydration object inside the answer's data, which carries
     * totalPerDay and consumptionPerDay.
     */
    private static JsonObject hydration(String mobile) throws Exception {
        return post("getHydration", "{\"mobile\":\"" + mobile + "\",\"date\":\"" + CommonMethods.getInstance().getCurrentTimeStamp() + "\"}")
                .getAsJsonObject("data").getAsJsonObject("novaUserHydration");
    }

    @Test
    public void hydrationTargetIsComputedAndKeptByTheServer() throws Exception {
        String mobile = customer();
        MenuActivity menu = start(MenuActivity.class);
        menu.onStayHydrated(null);
        StayHydratedActivity form = (StayHydratedActivity) next(menu);
        type(form, R.id.weight_et, "70");
        // An age of 120 is rejected on the device with age_range_check, and the server's target
        // stays at 0.
        type(form, R.id.age_et, "120");
        type(form, R.id.height_et, "175");
        click(form, R.id.male_icon);
        click(form, R.id.proceed_to_payment);
        assertEquals(string(R.string.age_range_check), lastToast());
        assertEquals(0, hydration(mobile).get("totalPerDay").getAsInt());

        type(form, R.id.age_et, "30");
        // The failed save leaves the form open with its values, so the click after the block sends
        // the same data again.
        try (AutoCloseable down = failing("setTotalHydration")) {
            click(form, R.id.proceed_to_payment);
            waitFor(() -> string(R.string.server_not_responding).equals(lastToast()));
        }
        click(form, R.id.proceed_to_payment);
        StayHydratedFinalActivity result = (StayHydratedFinalActivity) next(form);
        // The expected values agree with 250 ml a glass, the same rate by which 8 glasses show as
        // 2000 ml in the next test. 2812 / 250 is about 11.2, shown as 11 cups and stored as
        // totalPerDay.
        assertEquals("11", text(result, R.id.total_cups));
        assertTrue(text(result, R.id.cups_ammount).contains("2812"));
        assertEquals(11, hydration(mobile).get("totalPerDay").getAsInt());
    }

    @Test
    public void dailyIntakeCountsGlassesOnTheServer() throws Exception {
        String mobile = AccountTest.mobile();
        registered(mobile, "secret");
        // The state is set on the server only: a target of 8 glasses and one glass taken today.
        // The screen must therefore read them back after login.
        post("setTotalHydration", "{\"mobile\":\"" + mobile + "\",\"totalValue\":\"8\"}");
        post("setUserHydration", "{\"mobile\":\"" + mobile + "\",\"date\":\"" + LocalDate.now() + " 08:00:00\",\"action\":\"plus\"}");
        DashboardActivity dashboard = ShopTest.dashboard();
        click(dashboard, R.id.nv_drink);
        // Logged out, the drink tab leads to login, and the login then opens the intake screen
        // that asked for it.
        Activity login = next(dashboard);
        type(login, R.id.mobile_no_tf, mobile);
        type(login, R.id.password_tf, "secret");
        click(login, R.id.login_ll);
        DailyWaterIntakeActivity water = (DailyWaterIntakeActivity) next(login);
        waitFor(() -> text(water, R.id.total_intake_qty).equals("8"));
        // 8 glasses at 250 ml give the 2000 ml daily target.
        assertEquals("2000 " + string(R.string.ml), text(water, R.id.daily_target));
        assertEquals("1", text(water, R.id.intake_qty));

        click(water, R.id.dec_glass);
        waitFor(() -> text(water, R.id.intake_qty).equals("0"));
        // A second decrease at zero leaves the count at 0.
        click(water, R.id.dec_glass);
        assertEquals("0", text(water, R.id.intake_qty));
        click(water, R.id.inc_glass);
        waitFor(() -> text(water, R.id.intake_qty).equals("1"));
        // The progress bar follows the glass count, 1 after one increase, and the server records
        // the same 1 for today.
        assertEquals(1f, ((com.mikhaellopez.circularprogressbar.CircularProgressBar) water.findViewById(R.id.circular_progressbar)).getProgress(), 0.01);
        assertEquals(1, hydration(mobile).get("consumptionPerDay").getAsInt());

        // opened without the dashboard's products in memory
        post("setTotalHydration", "{\"mobile\":\"" + mobile + "\",\"totalValue\":\"9\"}");
        // With the products cache cleared, the screen must get the target itself. The new value 9,
        // set only on the server, tells it apart from the 8 shown before.
        DataCache.getInstance().getAllProductsData = null;
        DailyWaterIntakeActivity fresh = start(DailyWaterIntakeActivity.class);
        waitFor(() -> text(fresh, R.id.total_intake_qty).equals("9"));
    }

    @Test
    public void stepCounterCountsTodaysSteps() throws Exception {
        customer();
        // A step counter is added to the shadow sensor manager so that the screen and the service
        // find one; the next test leaves it out.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(stepCounter);
        ShopTest.dashboard();
        DailyWaterIntakeActivity first = start(DailyWaterIntakeActivity.class);
        // Opening the intake screen starts SensorListener. The test builds that service from the
        // same intent and runs its start command, after which it is registered as a listener.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SensorListener.class.getName(), service.getComponent().getClassName());

        SensorListener listener = Robolectric.buildService(SensorListener.class, service).create().startCommand(0, 1).get();
        assertTrue(shadowSensors.hasListener(listener));
        listener.onSensorChanged(stepEvent(stepCounter, 5000));
        // The first reading, 5000, is stored as -5000 for today, so later totals minus 5000 give
        // today's steps.
        assertEquals(-5000, Database.getInstance(first).getSteps(Util.getToday()));
        DailyWaterIntakeActivity water = start(DailyWaterIntakeActivity.class);
        water.onSensorChanged(stepEvent(stepCounter, 5120));
        // The screen adds the stored -5000 to the new total 5120 and shows 120 steps.
        assertEquals("120", text(water, R.id.tv_steps));
    }

    private static android.hardware.SensorEvent stepEvent(Sensor sensor, float steps) {
        // A step counter event carries the running total as its only value.
        return SensorEventBuilder.newBuilder(sensor, new float[]{steps}).setTimestamp(1).build();
    }

    @Test
    public void withoutAStepSensorTheScreenExplains() throws Exception {
        customer();
        ShopTest.dashboard();
        start(DailyWaterIntakeActivity.class);
        // With no step counter among the sensors, opening the intake screen shows a dialog whose
        // message is no_sensor_explain.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(string(R.string.no_sensor_explain),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void remindersAreScheduledListedCancelledAndRingOnlyWhileEnabled() throws Exception {
        customer();
        ProfileActivity profile = start(ProfileActivity.class);
        profile.onClickReminderAndNotification(null);
        AddReminderActivity reminders = (AddReminderActivity) next(profile);
        ((SwitchCompat) reminders.findViewById(R.id.switch_enable_reminder)).setChecked(true);
        // Turning the switch on writes the reminder flag to the preferences at once.
        assertTrue(new AppPreference(reminders).getIsReminderEnable());
        click(reminders, R.id.add_alarm_ll);
        AddAlarmActivity alarm = (AddAlarmActivity) next(reminders);
        TimePicker picker = alarm.findViewById(R.id.timePicker);
        // 21:30 is set on the picker so that the row later shows PM.
        picker.setHour(21);
        picker.setMinute(30);
        click(alarm, R.id.save);
        assertTrue(alarm.isFinishing());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) alarm.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        // The alarm's pending intent targets AlarmReceiver; its saved intent is replayed below to
        // make the reminder ring.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());
        reminders = start(AddReminderActivity.class);
        RecyclerView rows = reminders.findViewById(R.id.my_reminders_rv);
        // A fresh reminders screen reads the saved reminders, and layout() binds the row so its
        // views can be read.
        layout(reminders);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("PM", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.amOrPm)).getText().toString());

        Intent ring = shadowOf(scheduled.operation).getSavedIntent();
        NotificationManager notifications = (NotificationManager) alarm.getSystemService(Context.NOTIFICATION_SERVICE);
        // With reminders enabled the receiver posts one notification. After the flag is turned off
        // and the old notifications are cleared, the same intent posts none, so the flag is read
        // when the reminder rings.
        new AlarmReceiver().onReceive(alarm, ring);
        assertEquals(1, shadowOf(notifications).size());
        new AppPreference(alarm).setIsReminderEnable(false);
        notifications.cancelAll();
        new AlarmReceiver().onReceive(alarm, ring);
        assertEquals(0, shadowOf(notifications).size());

        // Deleting the only row also cancels its scheduled alarm, leaving none.
        rows.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        assertNull(alarms.getNextScheduledAlarm());

        // all reminders gone, a new one at a time already past today
        alarm = start(AddAlarmActivity.class);
        // One minute before now is already past for today, so the alarm goes to that time
        // tomorrow. It is about 23 h 59 min ahead, which passes the 23 h check.
        LocalTime past = LocalTime.now().minusMinutes(1);
        ((TimePicker) alarm.findViewById(R.id.timePicker)).setHour(past.getHour());
        ((TimePicker) alarm.findViewById(R.id.timePicker)).setMinute(past.getMinute());
        click(alarm, R.id.save);
        assertTrue(alarms.getNextScheduledAlarm().triggerAtTime > SystemClock.elapsedRealtime() + 23 * 3600_000L);
        reminders = start(AddReminderActivity.class);
        layout(reminders);
        assertEquals(1, ((RecyclerView) reminders.findViewById(R.id.my_reminders_rv)).getAdapter().getItemCount());
    }

    @Test
    public void pushNotificationSwitchFollowsTheServer() throws Exception {
        String mobile = customer();
        AddReminderActivity reminders = start(AddReminderActivity.class);
        SwitchCompat push = reminders.findViewById(R.id.switch_enable_notification);
        // The switch starts on, following the user's setting from the login.
        assertTrue(push.isChecked());
        push.setChecked(false);
        waitFor(() -> string(R.string.notification_disabled).equals(lastToast()));
        // Turning it off is saved both in the stored user object and on the server, whose login
        // answer then reports 0.
        assertEquals(0, (int) new AppPreference(reminders).getUserObject().getNotificationIsEnabled());
        assertEquals(0, post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"secret\"}").getAsJsonObject("data").get("notificationIsEnabled").getAsInt());
        try (AutoCloseable down = failing("setNotification")) {
            push.setChecked(true);
            waitFor(() -> string(R.string.server_not_responding).equals(lastToast()));
        }
        // When the server fails, the switch goes back to off, matching the last saved state.
        assertFalse(push.isChecked());

        // a user the server does not know: the request fails and the switch goes back
        AppPreference preference = new AppPreference(reminders);
        UserObjectData stranger = preference.getUserObject();
        // The stored user is copied through Gson with only mobileNumber changed. 0599999999 is a
        // number that mobile() would reach only at counter value 99999999.
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(stranger).getAsJsonObject();
        json.addProperty("mobileNumber", "0599999999");
        preference.setUserObject(new com.google.gson.Gson().fromJson(json, UserObjectData.class));
        AddReminderActivity again = start(AddReminderActivity.class);
        SwitchCompat pushAgain = again.findViewById(R.id.switch_enable_notification);
        pushAgain.setChecked(true);
        // The failed request turns the switch back off.
        waitFor(() -> !pushAgain.isChecked());
        // going back sends nothing more, so no progress dialog is left open
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void notificationsAreListedReadAndDeleted() throws Exception {
        String mobile = customer();
        // An order for this customer gives the server a notification for them, which the dashboard
        // marks with the green icon.
        post("createorder", "{\"customerMobileNumber\":\"" + mobile + "\",\"orderChannel\":\"MobileApp\",\"orderItems\":[{\"productId\":101,\"itemQuantity\":5}]}");
        DashboardActivity dashboard = ShopTest.dashboard();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.notification_green_icon).getVisibility());
        click(dashboard, R.id.notification_icon);
        NotificationAndReminderListActivity list = (NotificationAndReminderListActivity) next(dashboard);
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waits for the adapter to be set before laying out the rows.
        waitFor(() -> rows.getAdapter() != null);
        layout(list);
        assertEquals(string(R.string.new_notif), ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.description)).getText().toString().contains("BM"));
        // Opening the list marks the notifications read in two places: in the preferences, and in
        // the server's notificationCount, now 0.
        assertTrue(new AppPreference(list).getIsNotificationRead());
        assertEquals(0, post("getallproductsnew", "{\"mobile\":\"" + mobile + "\"}").getAsJsonObject("data").get("notificationCount").getAsInt());

        try (AutoCloseable down = failing("deletenotification")) {
            rows.getChildAt(0).findViewById(R.id.delete_btn).performClick();
            waitFor(() -> string(R.string.server_not_responding).equals(lastToast()));
        }
        // A failed delete keeps the row. The second attempt removes it on screen and on the
        // server, whose list then answers ND.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("ND", post("getallnotification", "{\"mobile\":\"" + mobile + "\"}").get("code").getAsString());
        // A fresh list screen with nothing to show makes no_record_found visible.
        NotificationAndReminderListActivity empty = start(NotificationAndReminderListActivity.class);
        waitFor(() -> empty.findViewById(R.id.no_record_found).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushMessagesShowAndTheTokenReachesTheServer() throws Exception {
        FCMMessageReceiverService service = Robolectric.buildService(FCMMessageReceiverService.class).create().get();
        Bundle message = new Bundle();
        message.putString("from", "bluemena");
        // The gcm.n keys give the message a notification part with this title and body, which the
        // service shows on its FCM_CHANNEL_ID channel.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Delivery");
        message.putString("gcm.n.body", "Your water arrives today");
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("FCM_CHANNEL_ID", shown.getChannelId());
        assertEquals("Delivery", shadowOf(shown).getContentTitle());
        assertEquals("Your water arrives today", shadowOf(shown).getContentText());

        // A token unique to this run; the service keeps it in AppConstants.DEVICE_TOKEN and in the
        // preferences.
        service.onNewToken("token-" + System.nanoTime());
        String token = AppConstants.DEVICE_TOKEN;
        assertEquals(token, new AppPreference(service).getPushNotificationToken());
        // The customer logs in after the token exists, so the login can send it. The wait polls
        // the server until this mobile's device tokens include it.
        String mobile = customer();
        // BooleanSupplier cannot throw checked exceptions, so the IOException is wrapped in an
        // IllegalStateException.
        waitFor(() -> {
            try {
                return server().deviceTokens(mobile).contains(token);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.logout_tv);
        waitFor(() -> !new AppPreference(menu).getIsLogin());
        // Logging out from the menu takes the token off the server's list for this mobile.
        assertFalse(server().deviceTokens(mobile).contains(token));
    }
}
