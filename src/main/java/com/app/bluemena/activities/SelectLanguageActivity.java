/*
 * Lets the user pick Arabic or English, stores the choice in app preferences and restarts the app.
 * It also offers logout when a user is logged in. Tapping a label shows its indicator view and
 * records a language code, and the submit button acts only after a label has been tapped. Logout
 * is a separate path: onClickLogout checks for a stored mobile number, then logOutApiCalling posts
 * it with the device token. On an accepted reply the local session is cleared and the dashboard
 * reopens in a new task.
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
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.LogOutApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.app.bluemena.utils.Constants.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLanguageActivity extends BaseActivity {
    TextView logout_tv;
    LinearLayout submit_ll;
    TextView arabic_lbl;
    TextView eng_lbl;
    View arabic_vu;
    View eng_vu;
    /**
     * Null until a label is tapped. Submit ignores taps while it is null, so this screen has no
     * default language.
     */
    String selectedLanguage = null;

    public int myView() {
        return R.layout.activity_select_language;
    }

    public void activityCreated() {
        onCrossIconClick(this.context);
        this.logout_tv = (TextView) findViewById(R.id.logout_tv);
        this.submit_ll = (LinearLayout) findViewById(R.id.submit_ll);
        this.arabic_lbl = (TextView) findViewById(R.id.arabic_lbl);
        this.eng_lbl = (TextView) findViewById(R.id.eng_lbl);
        this.arabic_vu = findViewById(R.id.arabic_vu);
        this.eng_vu = findViewById(R.id.eng_vu);
        // The logout entry is shown only for a logged-in session, and this is read once when the
        // screen is created.
        if (this.appPreference.getIsLogin()) {
            this.logout_tv.setVisibility(View.VISIBLE);
        } else {
            this.logout_tv.setVisibility(View.GONE);
        }
        this.arabic_lbl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The two indicator views are toggled as a pair so only the chosen language shows
                // its marker. INVISIBLE keeps the hidden one's space in the layout, so the layout
                // does not shift.
                SelectLanguageActivity.this.arabic_vu.setVisibility(View.VISIBLE);
                SelectLanguageActivity.this.eng_vu.setVisibility(View.INVISIBLE);
                SelectLanguageActivity.this.selectedLanguage = "ar";
            }
        });
        this.eng_lbl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SelectLanguageActivity.this.arabic_vu.setVisibility(View.INVISIBLE);
                SelectLanguageActivity.this.eng_vu.setVisibility(View.VISIBLE);
                SelectLanguageActivity.this.selectedLanguage = "en";
            }
        });
        this.submit_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Any value other than "en" is saved as "ar". Only the two label listeners set
                // this field, so in practice it holds "en" or "ar".
                if (SelectLanguageActivity.this.selectedLanguage != null) {
                    if (SelectLanguageActivity.this.selectedLanguage.equals("en")) {
                        SelectLanguageActivity.this.appPreference.setAppLanguage("en");
                        SelectLanguageActivity.this.doRestart(SelectLanguageActivity.this.context);
                        return;
                    }
                    SelectLanguageActivity.this.appPreference.setAppLanguage("ar");
                    SelectLanguageActivity.this.doRestart(SelectLanguageActivity.this.context);
                }
            }
        });
    }

    /**
     * Gets the package's launch intent, turns it into a restart task for that component and starts
     * it with the task cleared. It then ends the current process with exit code 0. If there is no
     * PackageManager, no launch intent, or an exception occurs, the method only logs an error and
     * the app keeps running without a restart.
     */
    public void doRestart(Context c) {
        try {
            PackageManager pm = c.getPackageManager();
            if (pm != null) {
                Intent mStartActivity = pm.getLaunchIntentForPackage(c.getPackageName());
                if (mStartActivity != null) {
                    Intent mainIntent = Intent.makeRestartActivityTask(mStartActivity.getComponent());
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    c.startActivity(mainIntent);
                    // Runtime.exit does not return normally, so the return that follows is not
                    // reached once the relaunch has been requested.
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

    /**
     * Takes a View, in the shape of a click handler. It does nothing unless a stored user with a
     * mobile number exists, and logOutApiCalling relies on that when it reads the number again.
     */
    public void onClickLogout(View view) {
        if (this.appPreference.getUserObject() != null && this.appPreference.getUserObject().getMobileNumber() != null) {
            logOutApiCalling();
        }
    }

    public void logOutApiCalling() {
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        LogOutApiParameters logOutApiParameters = new LogOutApiParameters();
        logOutApiParameters.setMobile(this.appPreference.getUserObject().getMobileNumber());
        // The device token comes from a shared constant, not from preferences.
        logOutApiParameters.setDeviceToken(AppConstants.DEVICE_TOKEN);
        Call<AddNewAddressApiResponse> call = apii.logoutApiResponse(logOutApiParameters);
        this.dialog = this.appUtilities.showCustomProgressDialog(this.context);
        this.dialog.show();
        call.enqueue(new Callback<AddNewAddressApiResponse>() {
            public void onResponse(Call<AddNewAddressApiResponse> call, Response<AddNewAddressApiResponse> response) {
                AddNewAddressApiResponse logOutApiResponse = response.body();
                // The body is checked for null before its code is read. A null body shows the
                // not-responding toast and leaves the user logged in.
                if (logOutApiResponse == null) {
                    SelectLanguageActivity.this.appUtilities.showToast(SelectLanguageActivity.this.context, SelectLanguageActivity.this.context.getResources().getString(R.string.server_not_responding));
                } else if (logOutApiResponse.getCode().equals("S")) {
                    SelectLanguageActivity.this.appPreference.logoutUser();
                    Intent intent = new Intent(SelectLanguageActivity.this.context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SelectLanguageActivity.this.startActivity(intent);
                } else if (logOutApiResponse.getCode().equals("ND")) {
                    SelectLanguageActivity.this.appPreference.logoutUser();
                    Intent intent = new Intent(SelectLanguageActivity.this.context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SelectLanguageActivity.this.startActivity(intent);
                } else if (logOutApiResponse.getCode().equals("NL")) {
                    SelectLanguageActivity.this.appUtilities.showToast(SelectLanguageActivity.this.context, SelectLanguageActivity.this.context.getResources().getString(R.string.server_not_responding));
                }
                SelectLanguageActivity.this.dialog.dismiss();
            }

            // A transport failure shows a generic error and also leaves the user logged in.
            public void onFailure(Call<AddNewAddressApiResponse> call, Throwable t) {
                SelectLanguageActivity.this.appUtilities.showToast(SelectLanguageActivity.this.context, SelectLanguageActivity.this.context.getResources().getString(R.string.some_thing_went_wrong));
                SelectLanguageActivity.this.dialog.dismiss();
            }
        });
    }
}
