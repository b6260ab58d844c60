/*
 * Collects a mobile number and requests an OTP for it, then opens EnterOTPActivity. fromLogin
 * comes from the intent and is read after the click listener is registered. It selects the label,
 * the error messages and the register flag sent with the request: "no" when true, "yes" when
 * false. The request runs only after the number passes local validation. The response code then
 * decides between navigating and showing a toast.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.GetOtpApiResponse;

public class OTPEnterMobileNoActivity extends BaseActivity {
    TextView lbl;
    EditText mobile_no_et;
    LinearLayout send_ll;
    /**
     * Defaults to false when the intent lacks the extra. The click listener reads the field at
     * click time, so it sees the value set below.
     */
    Boolean fromLogin = false;

    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        lbl = findViewById(R.id.lbl);
        mobile_no_et = findViewById(R.id.mobile_no_et);
        send_ll = findViewById(R.id.send_ll);
        send_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: empty, then under 10 characters after trimming, then
                // the pattern "05" followed by 8 digits. For example, "0512345678" passes,
                // "0612345678" fails the pattern, and "051234567" fails on length. The pattern is
                // matched against the untrimmed text, so surrounding spaces fail it.
                if (fromLogin) {
                    if (mobile_no_et.getText().toString().isEmpty()) {
                        appUtilities.showToast(context, getResources().getString(R.string.please_enter_your_mobile_number_to_receive_a_one_time_password_otp));

                    } else if (mobile_no_et.getText().toString().trim().length() < 10) {
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_no));

                    } else if (!mobile_no_et.getText().toString().matches("^(05)[0-9]{8}$")) {
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_no));

                    } else {
                        getOtpApiCalling(fromLogin, "no");
                    }
                } else {
                    if (mobile_no_et.getText().toString().isEmpty()) {
                        appUtilities.showToast(context, getResources().getString(R.string.enter_mobile_no));

                    } else if (mobile_no_et.getText().toString().trim().length() < 10) {
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_mobile_no));

                    } else if (!mobile_no_et.getText().toString().matches("^(05)[0-9]{8}$")) {
                        appUtilities.showToast(context, getResources().getString(R.string.invalid_mobile_no));

                    } else {
                        getOtpApiCalling(fromLogin, "yes");
                    }
                }


            }
        });

        // getBooleanExtra returns false when the extra is missing.
        if (getIntent() != null) {
            fromLogin = getIntent().getBooleanExtra("fromLogin", false);
        }

        if (fromLogin) {
            lbl.setText(R.string.registration);
        }

    }

    /**
     * Sends the trimmed number, which equals the raw text once validation has passed. "KEY" opens
     * EnterOTPActivity with fromLogin and the number. "OT" reports that the user exists, and "NL"
     * reports that the server is not responding. Any other code does nothing.
     */
    void getOtpApiCalling(Boolean fromLogin, String needToregister) {
        GetApiResponseViewModel getApiResponseViewModel = ViewModelProviders.of(this).get(GetApiResponseViewModel.class);

        getApiResponseViewModel.getOtpApiResponseData(context, mobile_no_et.getText().toString().trim(), needToregister)
                .observe(this, new Observer<GetOtpApiResponse>() {
                    @Override
                    public void onChanged(GetOtpApiResponse getOtpApiResponse) {
                        if (getOtpApiResponse.getCode().equalsIgnoreCase("KEY")) {
                            Intent intent = new Intent(context, EnterOTPActivity.class);
                            intent.putExtra("fromLogin", fromLogin);
                            intent.putExtra("mobileNo", mobile_no_et.getText().toString());
                            startActivity(intent);
                        } else if (getOtpApiResponse.getCode().equalsIgnoreCase("OT")) {
                            appUtilities.showToast(context, getMethod.getResources().getString(R.string.user_exist));
                        }else if (getOtpApiResponse.getCode().equalsIgnoreCase("NL")) {
                            appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                        }
                    }
                });
    }

    @Override
    public int myView() {
        return R.layout.activity_otp1_enter_mobile_no;
    }
}
