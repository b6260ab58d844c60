/*
 * Shows the splash layout for 2000 ms, then picks the next screen. On first launch it opens
 * language selection or the welcome screen, depending on the language flag. Later launches empty
 * the stored basket and open the dashboard. Each branch finishes this activity, so Back does not
 * return to the splash.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;

public class SplashActivity extends BaseActivity {

    @Override
    public int myView() {
        return R.layout.activity_splash;
    }

    @Override
    public void activityCreated() {
        try {

            // Created before the delayed task is posted, because the task reads its launch flags.
            firstTimeAppOpenCheck = new FirstTimeAppOpenCheck(context);

            // The no-argument Handler uses the current thread's Looper, so the task runs on the UI
            // thread after the 2000 ms delay.
            new Handler().postDelayed(new Runnable() {

                 /*
                  * Showing splash screen with a timer.
                  */

                @Override
                public void run() {

                    // on first launch go to language selection or the welcome screen,
                    // otherwise go straight to the dashboard
                    if (firstTimeAppOpenCheck.isFirstTimeLaunch()) {
                        if (firstTimeAppOpenCheck.isFirstSelectLanguage()) {
                            startActivity(new Intent(SplashActivity.this, SelectLanguageFirstTime.class));
                        } else {
                            startActivity(new Intent(SplashActivity.this, Welcome1Activity.class));
                        }

                        finish();
                    } else {
                        // The basket is emptied only on a returning launch, before the dashboard
                        // opens.
                        appPreference.setMyBasketEmpty();
                        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                        finish();
                    }
                    Log.e("TAG:", "ELSE");

                }
            }, 2000);
        } catch (Exception e) {

        }
    }


    public void openActivity() {
        // Reads the stored login flag only when this is not the first launch.
        if (!firstTimeAppOpenCheck.isFirstTimeLaunch()) {
            appUtilities.getAppPrefrences(context).getIsLogin().booleanValue();
        }
    }
}
