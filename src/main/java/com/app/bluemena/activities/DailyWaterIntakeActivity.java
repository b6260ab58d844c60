/*
 * Shows the user's daily water intake as a glass count against a daily target, together with the
 * day's steps from the device step counter. On creation it wires the toolbar and navigation,
 * requests product data whose hydration part feeds setData, and starts the step-counting service.
 * The plus and minus glass buttons send an update through the view model and change the shown
 * count only when the reply code is S. onResume loads the stored step baseline and registers for
 * counter events, onSensorChanged turns each reading into today's steps, and onPause unregisters
 * and saves the latest reading. Intake values are shared with other code through static fields of
 * AppConstants.
 */
package com.app.bluemena.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.activities.footstepcounactivities.API26Wrapper;
import com.app.bluemena.activities.footstepcounactivities.Database;
import com.app.bluemena.activities.footstepcounactivities.Logger;
import com.app.bluemena.activities.footstepcounactivities.SensorListener;
import com.app.bluemena.activities.footstepcounactivities.Util;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUserHydrationApiResponse;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.bluemena.utils.DataCache;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Objects;

public class DailyWaterIntakeActivity extends BaseActivity {
    boolean running = false;
    TextView intake_qty, intake_qty1;
    TextView total_intake_qty, total_intake_qty1, tv_steps, daily_target, current_temp;
    Layout layout_water_intake;
    ImageView water_effect, dec_glass, inc_glass;
    LinearLayout foot_ll, weather_ll;
    private CircularProgressBar circularProgressBar;

    /**
     * goal for the current step count; steps since boot
     **/
    private int goal, since_boot, total_days;
    /**
     * todayOffset is the stored value for today which, added to the counter reading in since_boot,
     * gives today's steps; onSensorChanged treats Integer.MIN_VALUE as having no row for today
     * yet.
     */
    private int total_start, todayOffset;

    @Override
    public int myView() {
        // Any language other than "en" gets the _ar layout.
        if (appPreference.getAppLanguage().equals("en")) {
            return R.layout.activity_daily_water_intake;
        } else
            return R.layout.activity_daily_water_intake_ar;

    }

    @Override
    public void activityCreated() {
        menuBarOnClick();
        notificationIconOnClick();
        basketIconOnClick();
        showCartHasItem();
        bottomNavBtnOnClick(context, "");
        setNavIconTint(context, "drink");
        if (DataCache.getInstance().getAllProductsData() != null && DataCache.getInstance().getAllProductsData().getData() != null) {
            setNotificationIcon(notification_green_icon, DataCache.getInstance().getAllProductsData().getData());
        }
        tv_steps = findViewById(R.id.tv_steps);
        daily_target = findViewById(R.id.daily_target);
        foot_ll = findViewById(R.id.foot_steps_ll);
        weather_ll = findViewById(R.id.weather_ll);
        // INVISIBLE rather than GONE hides the step and weather rows while keeping their space in
        // the layout.
        foot_ll.setVisibility(View.INVISIBLE);
        weather_ll.setVisibility(View.INVISIBLE);
        total_intake_qty = findViewById(R.id.total_intake_qty);
        intake_qty = findViewById(R.id.intake_qty);
        total_intake_qty1 = findViewById(R.id.total_intake_qty1);
        intake_qty1 = findViewById(R.id.intake_qty1);

        current_temp = findViewById(R.id.current_temp);
        current_temp.setText(String.valueOf(AppConstants.CURRENT_TEMP));

        firstTimeAppOpenCheck = new FirstTimeAppOpenCheck(context);
        circularProgressBar = findViewById(R.id.circular_progressbar);

        dec_glass = findViewById(R.id.dec_glass);
        inc_glass = findViewById(R.id.inc_glass);
        // The product reply carries the hydration data that fills the target, the count and the
        // progress ring through setData.
        getAllProductsApiCalling(getMethod.getCurrentTimeStamp());

        inc_glass.setOnClickListener(v -> {
            // The button stays disabled until the hydration reply arrives, so a second tap cannot
            // send another plus while one is pending.
            inc_glass.setEnabled(false);

            if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
                // The shown count and the shown total are sent as text in the fourth and fifth
                // arguments, together with the action string.
                getUserHydrationApiResponse(context, appPreference.getUserObject().getMobileNumber(), getMethod.getCurrentTimeStamp(),
                        intake_qty.getText().toString(), total_intake_qty.getText().toString(), "plus", circularProgressBar);
            }
        });
        dec_glass.setOnClickListener(v -> {
            // Minus is only sent while the shown count is above zero, so a tap at zero does
            // nothing and this button cannot push the count below zero.
            if (Integer.parseInt(intake_qty.getText().toString()) > 0) {
                dec_glass.setEnabled(false);
                if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
                    getUserHydrationApiResponse(context, appPreference.getUserObject().getMobileNumber(), getMethod.getCurrentTimeStamp(),
                            intake_qty.getText().toString(), total_intake_qty.getText().toString(), "minus", circularProgressBar);
                }
            }
        });

        // Service that counts steps:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            API26Wrapper.startForegroundService(this, new Intent(this, SensorListener.class));
        } else {
            startService(new Intent(this, SensorListener.class));
        }
    }

    /**
     * Stores the daily target in glasses, with null becoming 0, and fills both copies of the count
     * and total labels plus the progress ring; each glass counts as 250 ml, so a target of 8 shows
     * 2000 ml.
     */
    public void setData(Integer totalPerDay) {
        if (totalPerDay != null) {
            AppConstants.TOTAL_PER_DAY = totalPerDay;
        } else {
            AppConstants.TOTAL_PER_DAY = 0;
        }
        Log.e("total", AppConstants.TOTAL_PER_DAY + "");
        int mltotal = AppConstants.TOTAL_PER_DAY * 250;
        daily_target.setText(mltotal + " " + getResources().getString(R.string.ml));
        intake_qty.setText(String.valueOf(AppConstants.CONSUMPTION_PER_DAY));
        total_intake_qty.setText(String.valueOf(AppConstants.TOTAL_PER_DAY));


        intake_qty1.setText(String.valueOf(AppConstants.CONSUMPTION_PER_DAY));
        total_intake_qty1.setText(String.valueOf(AppConstants.TOTAL_PER_DAY));

        // The ring's maximum is the target and its progress is the day's count, e.g. 3 of 8;
        // progress is left as it was when the target is 0.
        circularProgressBar.setProgressMax(Float.parseFloat(String.valueOf(AppConstants.TOTAL_PER_DAY)));
        if (Integer.parseInt(total_intake_qty.getText().toString()) > 0) {
            circularProgressBar.setProgress(Float.parseFloat(String.valueOf(AppConstants.CONSUMPTION_PER_DAY)));
        }
    }

    /**
     * Requests product data for the user at the given time and reacts to the reply code;
     * Objects.requireNonNull throws a NullPointerException here if the user's mobile number is
     * null.
     */
    void getAllProductsApiCalling(String currentTimeStamp) {
        GetApiResponseViewModel getApiResponseViewModel = ViewModelProviders.of(this).get(GetApiResponseViewModel.class);
        getApiResponseViewModel.getAllProductApiResponseData(context, Objects.requireNonNull(appPreference.getUserObject().getMobileNumber()), currentTimeStamp, false).observe(this, new Observer<GetAllProductsApiResponse>() {
            @Override
            public void onChanged(GetAllProductsApiResponse allProductsApiResponse) {
                //handle data
                if (allProductsApiResponse.getCode().equalsIgnoreCase("S")) {
                    // The day's count goes into AppConstants first, because setData reads it
                    // back; the fresh hydration data is copied into the cache when there is one.
                    Integer consumption = allProductsApiResponse.getData().getNovaUserHydration().getConsumptionPerDay();
                    // A missing consumption value is shown as 0.
                    AppConstants.CONSUMPTION_PER_DAY = consumption == null ? 0 : consumption;
                    setData(allProductsApiResponse.getData().getNovaUserHydration().getTotalPerDay());
                    if (DataCache.getInstance().getAllProductsData() != null && DataCache.getInstance().getAllProductsData().getData() != null) {
                        DataCache.getInstance().getAllProductsData().getData().setNovaUserHydration(allProductsApiResponse.getData().getNovaUserHydration());
                        setNotificationIcon(notification_green_icon, DataCache.getInstance().getAllProductsData().getData());
                    }
                } else if (allProductsApiResponse.getCode().equalsIgnoreCase("ND")) {
                    appUtilities.showToast(context, getResources().getString(R.string.some_thing_went_wrong));
                } else if (allProductsApiResponse.getCode().equalsIgnoreCase("E")) {
                    appUtilities.showToast(context, getResources().getString(R.string.some_thing_went_wrong));
                } else if (allProductsApiResponse.getCode().equalsIgnoreCase("NL")) {
                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                }
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the step baseline from today's stored value and the last saved counter reading,
        // adjusted by the pause count, then registers for counter events.
        Database db = Database.getInstance(this);

        // Read the stored step-count for today:
        todayOffset = db.getSteps(Util.getToday());

        SharedPreferences prefs = getSharedPreferences("pedometer", Context.MODE_PRIVATE);
        goal = prefs.getInt("goal", 1000000000);
        since_boot = db.getCurrentSteps();
        // pauseDifference is the gap between the saved reading and a stored pauseCount; without a
        // stored pauseCount the default equals since_boot, so the difference is 0. E.g. saved 5000
        // and pauseCount 4800 give 200, and since_boot ends as 4800.
        int pauseDifference = since_boot - prefs.getInt("pauseCount", since_boot);

        SensorManager sm = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On devices without a step counter, an explanatory dialog is shown instead of registering
        // a listener, so no step events reach this activity.
        if (sensor == null) {
            new AlertDialog.Builder(this).setTitle(R.string.no_sensor)
                    .setMessage(R.string.no_sensor_explain)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    }).setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        } else {
            // A maximum report latency of 0 asks the system to deliver events as they happen
            // instead of batching them.
            sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, 0);
        }
        since_boot -= pauseDifference;

        total_start = db.getTotalWithoutToday();
        total_days = db.getDays();

        // The database handle is closed here; every method in this class that needs it opens its
        // own through getInstance.
        db.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // The catch makes unregistering best effort, so a failure here does not stop the save
            // below.
            sm.unregisterListener(this);
        } catch (Exception e) {
        }

        Database db = Database.getInstance(this);
        // The latest counter reading is saved so the next onResume has a reading to start from
        // before the first sensor event arrives.
        db.saveCurrentSteps(since_boot);
        db.close();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Zero readings and values too large for an int are dropped, because the reading is cast
        // to int below.
        if (event.values[0] > Integer.MAX_VALUE || event.values[0] == 0) {
            return;
        }
        if (todayOffset == Integer.MIN_VALUE) {
            // no values for today
            // we dont know when the reboot was, so set todays steps to 0 by
            // initializing them with -STEPS_SINCE_BOOT
            todayOffset = -(int) event.values[0];
            Database db = Database.getInstance(this);
            // Today's row is created with the current reading, and the offset becomes its negative
            // so that today's count starts at 0; a reading of 5000 gives an offset of -5000.
            db.insertNewDay(Util.getToday(), (int) event.values[0]);
            db.close();
        }
        since_boot = (int) event.values[0];
        // Today's steps are the offset plus the reading, floored at 0: an offset of -5000 and a
        // reading of 5230 give 230, and a reading below the baseline shows 0.
        int steps_today = Math.max(todayOffset + since_boot, 0);
        Logger.log("UI - update steps: " + since_boot);

        tv_steps.setText("" + steps_today);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        showCartHasItem();
        if (DataCache.getInstance().getAllProductsData() != null && DataCache.getInstance().getAllProductsData().getData() != null) {
            setNotificationIcon(notification_green_icon, DataCache.getInstance().getAllProductsData().getData());
        }
    }

    /**
     * Sends a plus or minus glass update and, when the reply code is S, moves the shown count by
     * one locally instead of reading it from the reply; the consumption_per_day and mlType
     * parameters receive the shown count and the shown total.
     */
    private void getUserHydrationApiResponse(Context context, String identity, String timeStamp, String consumption_per_day, String mlType, String action, CircularProgressBar circularProgressBar) {
        GetApiResponseViewModel getApiResponseViewModel = ViewModelProviders.of((FragmentActivity) context).get(GetApiResponseViewModel.class);
        getApiResponseViewModel.getUserHydrationApiResponse(context, identity, timeStamp, consumption_per_day, mlType, action).observe((FragmentActivity) context, new Observer<GetUserHydrationApiResponse>() {
            @Override
            public void onChanged(GetUserHydrationApiResponse getUserHydrationApiResponse) {
                // The button for this action is re-enabled on any reply code, so a failed update
                // can be tried again.
                if (action.equals("minus")) {
                    dec_glass.setEnabled(true);
                } else {
                    inc_glass.setEnabled(true);
                }
                if (getUserHydrationApiResponse.getCode().equalsIgnoreCase("S")) {
                    Log.e("UserHydration:", "Successfully called");
                    if (action.equals("plus")) {
                        int count = Integer.parseInt(intake_qty.getText().toString());
                        intake_qty.setText(String.valueOf(count + 1));
                        intake_qty1.setText(intake_qty.getText().toString());
                        // The new count is copied to both labels and to
                        // AppConstants.CONSUMPTION_PER_DAY, e.g. 3 becomes 4, and the ring follows
                        // only when the total is above zero.
                        AppConstants.CONSUMPTION_PER_DAY = Integer.parseInt(intake_qty.getText().toString());
                        if (Integer.parseInt(total_intake_qty.getText().toString()) > 0) {
                            circularProgressBar.setProgress(Float.parseFloat(String.valueOf(AppConstants.CONSUMPTION_PER_DAY)));
                        }
                    } else {
                        int count = Integer.parseInt(intake_qty.getText().toString());
                        // The caller sends minus only while the count is above zero, so a count of
                        // 1 becomes 0 here.
                        intake_qty.setText(String.valueOf(count - 1));
                        intake_qty1.setText(intake_qty.getText().toString());
                        AppConstants.CONSUMPTION_PER_DAY = Integer.parseInt(intake_qty.getText().toString());
                        if (Integer.parseInt(total_intake_qty.getText().toString()) > 0) {
                            circularProgressBar.setProgress(Float.parseFloat(String.valueOf(AppConstants.CONSUMPTION_PER_DAY)));
                        }
                    }
                }
            }
        });
    }

}
