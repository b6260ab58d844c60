/*
 * Verifies a one-time password sent to a mobile number and routes the user onward. The send button
 * requires at least four characters and calls verifyOtpApiCalling, while the here link requests a
 * fresh code through getOtpApiCalling. The fromLogin intent extra picks the isforgotPassword
 * argument, "no" when true and "yes" otherwise. It also decides whether RegistrationActivity or
 * ResetPasswordActivity opens after a successful check. Both calls observe LiveData from
 * GetApiResponseViewModel and branch on the response code.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.GetOtpApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.VerifyOtpApiResponse;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class EnterOTPActivity extends BaseActivity{
    TextView lbl, here_tv;
    TextInputEditText otp_tf;
    LinearLayout send_ll;
    /**
     * Read from the intent in activityCreated; the click handlers read it at click time, so
     * setting it after the listeners are attached still takes effect.
     */
    Boolean fromLogin = false;
    /**
     * Sent with every request and passed to the next screen; stays null if the intent lacks the
     * extra.
     */
    String mobileNo = null;
    @Override public int myView() { return R.layout.activity_otp2_enter_otp; }

    @Override public void activityCreated(){
        lbl = findViewById(R.id.lbl);
        here_tv = findViewById(R.id.here_tv);
        otp_tf = findViewById(R.id.otp_tf);
        onCrossIconClick(context);
        send_ll = findViewById(R.id.send_ll);
        send_ll.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (fromLogin){
                    // Only a minimum of four characters is enforced, and longer input is sent
                    // unchanged. An empty field shows invalid_otp on the login path but enter_otp
                    // on the other path.
                    if (Objects.requireNonNull(otp_tf.getText()).toString().isEmpty()) {
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_otp));
                    } else if (otp_tf.getText().toString().length() < 4){
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_otp));
                    } else {
                        verifyOtpApiCalling(fromLogin, "no");
                    }
                } else {
                    if (Objects.requireNonNull(otp_tf.getText()).toString().isEmpty()) {
                        appUtilities.showToast(context, getResources().getString(R.string.enter_otp));
                    } else if (otp_tf.getText().toString().length() < 4){
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_otp));
                    } else {
                        verifyOtpApiCalling(fromLogin, "yes");
                    }
                }
            }
        });
        if (getIntent() != null){
            fromLogin = getIntent().getBooleanExtra("fromLogin", false);
            mobileNo = getIntent().getStringExtra("mobileNo");
        }
        here_tv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (fromLogin){
                    getOtpApiCalling(fromLogin,"no");
                } else {
                    getOtpApiCalling(fromLogin, "yes");
                }
            }
        });
    }

    void verifyOtpApiCalling(Boolean fromLogin, String isforgotPassword){
        // The fromLogin parameter shadows the field and receives the field's value from the click
        // handler.
        ViewModelProviders.of(EnterOTPActivity.this).get(GetApiResponseViewModel.class).getVerifyOtpApiResponseData(context, mobileNo, otp_tf.getText().toString(), isforgotPassword).observe(EnterOTPActivity.this, new Observer<VerifyOtpApiResponse>() {
            @Override public void onChanged(VerifyOtpApiResponse verifyOTPApiResponse) {
                Log.e("Data:", Objects.requireNonNull(verifyOTPApiResponse).getMessage());
                // On "S", the login path opens registration, prefilled with the returned names and
                // email when a first name is present and with middleName only when it is non-null;
                // the other path opens password reset. This screen stays open in both cases.
                if (verifyOTPApiResponse.getCode().equalsIgnoreCase("S")) {
                    if (fromLogin){
                        if (verifyOTPApiResponse.getData().getFirstName() != null){
                            Intent intent = new Intent(EnterOTPActivity.this.context, RegistrationActivity.class);
                            intent.putExtra("mobileNo", mobileNo);
                            intent.putExtra("firstName", verifyOTPApiResponse.getData().getFirstName());
                            intent.putExtra("lastName", verifyOTPApiResponse.getData().getLastName());
                            intent.putExtra("email", verifyOTPApiResponse.getData().getEmail());
                            if (verifyOTPApiResponse.getData().getMiddleName() != null){
                                intent.putExtra("middleName", verifyOTPApiResponse.getData().getMiddleName());
                            }
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(EnterOTPActivity.this.context, RegistrationActivity.class);
                            intent.putExtra("mobileNo", mobileNo);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(EnterOTPActivity.this.context, ResetPasswordActivity.class);
                        intent.putExtra("mobileNo", mobileNo);
                        startActivity(intent);
                    }
                } else if (verifyOTPApiResponse.getCode().equalsIgnoreCase("ND")) {
                    appUtilities.showToast(EnterOTPActivity.this.context, getResources().getString(R.string.invalid_otp));
                } else if (verifyOTPApiResponse.getCode().equalsIgnoreCase("NL")) {
                    appUtilities.showToast(EnterOTPActivity.this.context, getResources().getString(R.string.server_not_responding));
                }
            }
        });
    }

    void getOtpApiCalling(Boolean fromLogin, String isforgotPassword){
        ViewModelProviders.of(EnterOTPActivity.this).get(GetApiResponseViewModel.class).getOtpApiResponseData(context, mobileNo, isforgotPassword).observe(EnterOTPActivity.this, new Observer<GetOtpApiResponse>() {
            @Override public void onChanged(GetOtpApiResponse getOTPApiResponse) {
                Log.e("Data:", Objects.requireNonNull(getOTPApiResponse).getMessage());
                // "KEY" confirms a new code was sent, "OT" shows the user-exists message and "NL"
                // the server message; other codes show nothing.
                if (getOTPApiResponse.getCode().equalsIgnoreCase("KEY")) {
                    appUtilities.showToast(EnterOTPActivity.this.context, getResources().getString(R.string.one_time_password_has_been));
                } else if (getOTPApiResponse.getCode().equalsIgnoreCase("OT")) {
                    appUtilities.showToast(EnterOTPActivity.this.context, getResources().getString(R.string.user_exist));
                } else if (getOTPApiResponse.getCode().equalsIgnoreCase("NL")) {
                    appUtilities.showToast(EnterOTPActivity.this.context, getResources().getString(R.string.server_not_responding));
                }
            }
        });
    }
}
