/*
 * Checks the two fields locally, then calls the login endpoint through GetApiResponseViewModel. On
 * code "S" it stores the user, the login flag, the credentials and the addresses in AppPreference,
 * registers the push token and moves on. The "screen_name" extra picks the next screen. With no
 * extra, or an unknown one, the dashboard opens only when this is the task's root; otherwise
 * finish returns to the screen below. The register and forgot-password links both open
 * OTPEnterMobileNoActivity and are told apart by the fromLogin extra.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.GetLoginApiResponse;
import com.app.bluemena.utils.Constants.AppConstants;


/**
 * Log in with mobile number and password, then open the screen that asked for it ("screen_name").
 * Also leads to sign-up and to the password reset, both through the OTP screens.
 */
public class LoginActivity extends BaseActivity {

    private EditText mobile_no_tf, password_tf;

    @Override
    public int myView() {
        return R.layout.activity_login;
    }

    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        mobile_no_tf = findViewById(R.id.mobile_no_tf);
        password_tf = findViewById(R.id.password_tf);
        findViewById(R.id.login_ll).setOnClickListener(v -> {
            // The mobile number is trimmed but the password is not, so spaces count as part of the
            // password.
            String mobile = mobile_no_tf.getText().toString().trim();
            String password = password_tf.getText().toString();
            // Checked in order; only the first empty field is reported.
            if (mobile.isEmpty()) {
                appUtilities.showToast(context, getString(R.string.enter_mobile_no));
            } else if (password.isEmpty()) {
                appUtilities.showToast(context, getString(R.string.enter_pass));
            } else {
                login(mobile, password);
            }
        });
        // true for sign-up, false for the password reset.
        findViewById(R.id.register_tv).setOnClickListener(v -> openOtpScreen(true));
        findViewById(R.id.forgot_password_tv).setOnClickListener(v -> openOtpScreen(false));
    }

    private void openOtpScreen(boolean fromLogin) {
        Intent intent = new Intent(context, OTPEnterMobileNoActivity.class);
        intent.putExtra("fromLogin", fromLogin);
        startActivity(intent);
    }

    private void login(String mobile, String password) {
        GetApiResponseViewModel viewModel = ViewModelProviders.of(this).get(GetApiResponseViewModel.class);
        viewModel.getLoginApiResponseData(context, mobile, password).observe(this, new Observer<GetLoginApiResponse>() {
            @Override
            public void onChanged(GetLoginApiResponse response) {
                // The code is compared ignoring case here, and on failure the server's own message
                // is shown.
                if (!response.getCode().equalsIgnoreCase("S")) {
                    appUtilities.showToast(context, response.getMessage());
                    return;
                }
                // The user object is stored before the login flag is set.
                appPreference.setUserObject(response.getUserObjectData());
                appPreference.setIsLogin(true);
                appPreference.setUserCredentials(mobile, password);
                appPreference.setDefaultAddressObject(response.getUserObjectData().getAddresses());
                // Skipped when no push token has been received.
                if (AppConstants.DEVICE_TOKEN != null) {
                    viewModel.getDeviceTokenApiResponse(context, mobile, AppConstants.DEVICE_TOKEN, Build.MODEL, "android");
                }
                openRequestedScreen();
            }
        });
    }

    private void openRequestedScreen() {
        String screen = getIntent().getStringExtra("screen_name");
        Class<?> next;
        // A missing extra is mapped to "default", since switching on a null string would throw.
        switch (screen == null ? "default" : screen) {
            case "notification": next = NotificationAndReminderListActivity.class; break;
            case "my_orders": next = MyOrdersActivity.class; break;
            case "shoping": next = ShopingActivity.class; break;
            case "daily_water_intake": next = DailyWaterIntakeActivity.class; break;
            case "profile": next = ProfileActivity.class; break;
            case "stay_hydrated": next = StayHydratedActivity.class; break;
            case "my_addresses": next = MyAddressesListActivity.class; break;
            case "cart": next = MyBasketActivity.class; break;
            // Names not listed here also land in this branch.
            default: next = isTaskRoot() ? DashboardActivity.class : null;
        }
        if (next != null) {
            startActivity(new Intent(context, next));
        }
        // Runs on every path, so Back never returns to the login form.
        finish();
    }
}
