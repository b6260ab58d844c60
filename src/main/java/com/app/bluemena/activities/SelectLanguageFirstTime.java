/*
 * A first-launch language picker: the user taps Arabic or English, and submit saves the choice,
 * clears the first-time flag and restarts the app. Unlike the settings language screen, Arabic is
 * preselected in the field. Submitting without tapping a label therefore saves Arabic.
 */
package com.app.bluemena.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;

public class SelectLanguageFirstTime extends BaseActivity {
    LinearLayout submit_ll;
    TextView arabic_lbl;
    TextView eng_lbl;
    View arabic_vu;
    View eng_vu;
    /**
     * Starts as "ar" and is only ever set to "ar" or "en", so the null check on submit always
     * passes here.
     */
    String selectedLanguage = "ar";

    public int myView() {
        return R.layout.select_language_first_time;
    }

    public void activityCreated() {
        this.submit_ll = (LinearLayout) findViewById(R.id.submit_ll);
        this.arabic_lbl = (TextView) findViewById(R.id.arabic_lbl);
        this.eng_lbl = (TextView) findViewById(R.id.eng_lbl);
        this.eng_vu = findViewById(R.id.eng_vu);
        this.arabic_vu = findViewById(R.id.arabic_vu);
        this.arabic_lbl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Showing one indicator and hiding the other keeps exactly one language marked.
                // INVISIBLE keeps the hidden view's space in the layout.
                SelectLanguageFirstTime.this.arabic_vu.setVisibility(View.VISIBLE);
                SelectLanguageFirstTime.this.eng_vu.setVisibility(View.INVISIBLE);
                SelectLanguageFirstTime.this.selectedLanguage = "ar";
            }
        });
        this.eng_lbl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SelectLanguageFirstTime.this.arabic_vu.setVisibility(View.INVISIBLE);
                SelectLanguageFirstTime.this.eng_vu.setVisibility(View.VISIBLE);
                SelectLanguageFirstTime.this.selectedLanguage = "en";
            }
        });
        this.submit_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SelectLanguageFirstTime.this.selectedLanguage != null) {
                    // Any value other than "en" falls through to Arabic, matching the field's
                    // default.
                    if (SelectLanguageFirstTime.this.selectedLanguage.equals("en")) {
                        SelectLanguageFirstTime.this.appPreference.setAppLanguage("en");
                        SelectLanguageFirstTime.this.doRestart(SelectLanguageFirstTime.this.context);
                        return;
                    }
                    SelectLanguageFirstTime.this.appPreference.setAppLanguage("ar");
                    SelectLanguageFirstTime.this.doRestart(SelectLanguageFirstTime.this.context);
                }
            }
        });
    }

    /**
     * Marks the first-time language step as done before trying the restart. The flag is therefore
     * cleared even when the relaunch intent cannot be built and only an error is logged. The
     * assigned field is inherited, and a new FirstTimeAppOpenCheck is built from the passed
     * context on each call.
     */
    public void doRestart(Context c) {
        try {
            this.firstTimeAppOpenCheck = new FirstTimeAppOpenCheck(c);
            this.firstTimeAppOpenCheck.setFirstTimeSelectLanguage(false);
            PackageManager pm = c.getPackageManager();
            if (pm != null) {
                Intent mStartActivity = pm.getLaunchIntentForPackage(c.getPackageName());
                if (mStartActivity != null) {
                    Intent mainIntent = Intent.makeRestartActivityTask(mStartActivity.getComponent());
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    c.startActivity(mainIntent);
                    // The process ends right after the restart task is started, so the new launch
                    // begins in a fresh process. Runtime.exit does not return normally, so the
                    // following return is not reached.
                    Runtime.getRuntime().exit(0);
                    return;
                }
                Log.e("error", "Was not able to restart application, intent null");
                return;
            }
            Log.e("error", "Was not able to restart application, PM null");
        } catch (Exception e) {
            Log.e("error", "Was not able to restart application");
        }
    }
}
