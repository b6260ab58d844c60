/*
 * Shows the reminder settings screen: a locally stored on/off flag for reminders, a notification
 * switch mirrored to the server, and a list of saved reminders read from a JSON string in
 * preferences. activityCreated sets both switches from stored state before attaching their
 * listeners, enables the AlarmReceiver component and fills the list, and onRestart refills it. The
 * notification switch calls enableDisableNotificationApiCalling, whose callbacks write the cached
 * user object or set the switch back to the cached flag. The listener ignores any change that
 * already matches that flag. logOutApiCalling and the notification call share one progress dialog
 * field.
 */
package com.app.bluemena.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.adapter.MyReminderListAdapter;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.EnableNotificationsApiParameters;
import com.app.bluemena.data.model.ApiParameters.LogOutApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.DeleteNotificationsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;
import com.app.bluemena.data.model.RemindersModel;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.fragments.MyTimePickerFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReminderActivity extends BaseActivity {

    LinearLayout add_alarm_ll;
    SwitchCompat switch_enable_reminder, switch_enable_notification;
    RecyclerView my_reminders_rv;
    /**
     * Rebuilt from preferences on every showMyRemindersList call, and a new adapter is created for
     * it each time.
     */
    ArrayList<RemindersModel> myRemindersArrayList = null;
    MyReminderListAdapter myRemindersListAdapter = null;
    AlarmReceiver alarmReceiver;


    @Override
    public void activityCreated() {

        onCrossIconClick(context);

        add_alarm_ll = findViewById(R.id.add_alarm_ll);
        switch_enable_reminder = findViewById(R.id.switch_enable_reminder);
        switch_enable_notification = findViewById(R.id.switch_enable_notification);
        my_reminders_rv = findViewById(R.id.my_reminders_rv);

        add_alarm_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is reread in onRestart, so whatever reminders are stored when the user
                // comes back from this activity are shown.
                Intent intent = new Intent(context, AddAlarmActivity.class);
                startActivity(intent);
            }
        });

        // The reminder switch is set before its listener is attached below, so this initial state
        // is not written back to preferences. AlarmReceiver reads the same flag when an alarm
        // fires and posts nothing while it is false.
        if (appPreference.getIsReminderEnable()) {
            switch_enable_reminder.setChecked(true);
        } else {
            switch_enable_reminder.setChecked(false);
        }

        // The notification switch is on only when a cached user exists and its flag equals 1; a
        // missing user, a null flag or any other number all show it off. Setting it before the
        // listener is attached keeps this from starting an API call.
        if(appPreference.getUserObject() != null) {

            if(appPreference.getUserObject().getNotificationIsEnabled() != null) {

                if(appPreference.getUserObject().getNotificationIsEnabled() == 1) {

                    switch_enable_notification.setChecked(true);
                } else {

                    switch_enable_notification.setChecked(false);
                }
            } else {

                switch_enable_notification.setChecked(false);
            }
        } else {

            switch_enable_notification.setChecked(false);
        }

        // Only the local preference changes here; no server call is made for reminders.
        switch_enable_reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    appPreference.setIsReminderEnable(true);
                } else {

                    appPreference.setIsReminderEnable(false);
                }
            }
        });

        switch_enable_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The API is only called when a cached user has both a mobile number and a known
                // notification flag, and the switch now differs from that flag. Otherwise the
                // switch moves (or is reset to the flag) and nothing is sent or stored.
                if(appPreference.getUserObject() != null) {

                    // Comparing with the cached flag also prevents a loop: when a callback below
                    // sets the switch to the stored value, isChecked equals the flag and no second
                    // request goes out.
                    if (appPreference.getUserObject().getMobileNumber() != null  && appPreference.getUserObject().getNotificationIsEnabled() != null
                            && isChecked != (appPreference.getUserObject().getNotificationIsEnabled() == 1)) {

                        if (isChecked) {

                            enableDisableNotificationApiCalling("1");
                        } else {

                            enableDisableNotificationApiCalling("0");
                        }
                    }
                }
            }
        });

        // Enables the AlarmReceiver component at runtime so broadcasts reach it; DONT_KILL_APP
        // asks the system not to stop the app process when the component state changes.
        ComponentName componentName = new ComponentName(context, AlarmReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        showMyRemindersList();
    }

    /**
     * Parses the stored reminders string as a JSON array of objects with amOrPm, hours, minutes,
     * dateTimeInMilliSec and requestCode, and builds one RemindersModel per entry in array order.
     * An empty array yields an empty list that is still attached. If an entry lacks a key or has a
     * value that cannot be read as the needed type, JSONException stops the loop, and the entries
     * read before it are kept and displayed.
     */
    public void showMyRemindersList() {

        myRemindersArrayList = new ArrayList<RemindersModel>();

        JSONArray orderArray = null;
        try {

            JSONTokener tokener = new JSONTokener(appPreference.getMyRemindersObject());
            orderArray = (JSONArray) tokener.nextValue();

            if (orderArray.length() > 0) {

                for (int i = 0; i < orderArray.length(); i++) {

                    String amOrPm = orderArray.getJSONObject(i).getString("amOrPm");
                    int hours = orderArray.getJSONObject(i).getInt("hours");
                    int minutes = orderArray.getJSONObject(i).getInt("minutes");
                    long dateTimeInMilliSec = orderArray.getJSONObject(i).getLong("dateTimeInMilliSec");
                    int requestCode = orderArray.getJSONObject(i).getInt("requestCode");

                    myRemindersArrayList.add(new RemindersModel(hours, minutes, dateTimeInMilliSec, amOrPm, requestCode));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A fresh layout manager and adapter on each call replace whatever list was shown before.
        myRemindersListAdapter = new MyReminderListAdapter(context, getMethod, myRemindersArrayList, appPreference, appUtilities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        my_reminders_rv.setLayoutManager(layoutManager);
        my_reminders_rv.setAdapter(myRemindersListAdapter);
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back from the stopped state, for example after
        // AddAlarmActivity closes, and rereads the reminders so the list matches preferences.
        super.onRestart();

        showMyRemindersList();
    }

    /**
     * Public with a single View parameter, so it can be bound from a layout onClick attribute. It
     * opens MyTimePickerFragment under the tag "time picker".
     */
    public void showTimePickerDialog(View view) {

        MyTimePickerFragment newFragment = new MyTimePickerFragment();
        newFragment.show(getSupportFragmentManager(), "time picker");
    }

    @Override
    public int myView() {

        return R.layout.activity_add_reminder;
    }

    /**
     * Logs out only when a cached user with a mobile number exists; otherwise the tap does nothing
     * and shows no message.
     */
    public void onClickLogout(View view) {

        if(appPreference.getUserObject() != null) {

            if (appPreference.getUserObject().getMobileNumber() != null) {

                logOutApiCalling();
            }
        }
    }

    /**
     * Sends the cached mobile number and the device token from AppConstants, and shows the shared
     * progress dialog until a callback dismisses it. "S" and "ND" both clear the stored login and
     * restart at DashboardActivity; NEW_TASK with CLEAR_TASK drops every activity in the task, so
     * back cannot return here. A null body or "NL" shows the server-not-responding toast, and any
     * other code only closes the dialog.
     */
    public void logOutApiCalling() {

        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        LogOutApiParameters logOutApiParameters = new LogOutApiParameters();
        logOutApiParameters.setMobile(appPreference.getUserObject().getMobileNumber());
        logOutApiParameters.setDeviceToken(AppConstants.DEVICE_TOKEN);

        Call<AddNewAddressApiResponse> call = apii.logoutApiResponse(logOutApiParameters);
        // The dialog field is shared with enableDisableNotificationApiCalling, so it refers to the
        // dialog of whichever request started last.
        dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<AddNewAddressApiResponse>() {

            @Override
            public void onResponse(Call<AddNewAddressApiResponse> call, Response<AddNewAddressApiResponse> response) {

                AddNewAddressApiResponse loginResponse = response.body();
                if (loginResponse == null) {

                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                } else if (loginResponse.getCode().equals("S")) {

                    appPreference.logoutUser();
                    Intent in = new Intent(context, DashboardActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(in);
                } else if (loginResponse.getCode().equals("ND")) {

                    appPreference.logoutUser();
                    Intent in = new Intent(context, DashboardActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(in);
                } else if (loginResponse.getCode().equals("NL")) {

                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AddNewAddressApiResponse> call, Throwable t) {

                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends "1" or "0" for the cached user's mobile number. Only an "S" reply stores the new flag.
     * "ND", "NL", a null body and a network failure set the switch back to the stored flag, and
     * because the switch then equals that flag, the listener sends nothing. Any other code leaves
     * the switch where the user put it.
     */
    public void enableDisableNotificationApiCalling(String notificationIsEnabledOrDisable) {

        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        EnableNotificationsApiParameters enableNotificationsApiParameters = new EnableNotificationsApiParameters();
        enableNotificationsApiParameters.setMobile(appPreference.getUserObject().getMobileNumber());
        enableNotificationsApiParameters.setNotification(notificationIsEnabledOrDisable);

        Call<DeleteNotificationsApiResponse> call = apii.enableNotificationsApiCall(enableNotificationsApiParameters);
        dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<DeleteNotificationsApiResponse>() {

            @Override
            public void onResponse(Call<DeleteNotificationsApiResponse> call, Response<DeleteNotificationsApiResponse> response) {

                DeleteNotificationsApiResponse deleteNotificationsApiResponse = response.body();
                if (deleteNotificationsApiResponse != null && deleteNotificationsApiResponse.getCode().equals("S")) {

                    // The cached user is read, changed and written back through setUserObject, so
                    // later reads of getNotificationIsEnabled see the new value. The switch
                    // already shows this state, and the listener finds isChecked equal to the new
                    // flag, so no further call is made.
                    UserObjectData userObject = appPreference.getUserObject();

                    if (notificationIsEnabledOrDisable.equals("1")) {

                        userObject.setNotificationIsEnabled(1);
                        appPreference.setUserObject(userObject);
                        switch_enable_notification.setChecked(true);
                        appUtilities.showToast(context, context.getResources().getString(R.string.notification_enabled));
                    }

                    else {

                        userObject.setNotificationIsEnabled(0);
                        appPreference.setUserObject(userObject);
                        switch_enable_notification.setChecked(false);
                        appUtilities.showToast(context, context.getResources().getString(R.string.notification_disabled));
                    }

                } else if (deleteNotificationsApiResponse == null || deleteNotificationsApiResponse.getCode().equals("ND")) {

                    // On "ND" or an error status without a body the switch is reset to the stored
                    // flag, which undoes the user's toggle.
                    if(appPreference.getUserObject().getNotificationIsEnabled() == 1) {

                        switch_enable_notification.setChecked(true);
                    } else {

                        switch_enable_notification.setChecked(false);
                    }

                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                } else if (deleteNotificationsApiResponse.getCode().equals("NL")) {

                    // Same reset and toast as for "ND".
                    if(appPreference.getUserObject().getNotificationIsEnabled() == 1) {

                        switch_enable_notification.setChecked(true);
                    } else {

                        switch_enable_notification.setChecked(false);
                    }
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<DeleteNotificationsApiResponse> call, Throwable t) {

                // Resets the switch after a transport failure, such as no network, so the screen
                // again shows the flag held in the cached user.
                call.cancel();
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();

                if(appPreference.getUserObject().getNotificationIsEnabled() == 1) {

                    switch_enable_notification.setChecked(true);
                } else {

                    switch_enable_notification.setChecked(false);
                }
            }
        });
    }
}
