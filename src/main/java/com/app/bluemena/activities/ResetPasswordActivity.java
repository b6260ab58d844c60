/*
 * Lets a user set a new password for the mobile number passed in through the launching intent. The
 * reset button's listener checks both fields in a fixed order. Only when every check passes does
 * forgetPassApiCalling send the mobile number and the trimmed new password through the Retrofit
 * client. A progress dialog stays up until the asynchronous reply arrives. A success code opens
 * LoginActivity in a fresh task, while other known codes and failures only show a toast.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.ForgetPasswardApiParameter;
import com.app.bluemena.data.model.ApiParameters.ForgetPasswordApiResponse;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {
    LinearLayout reset_ll;
    TextInputEditText new_pass_tf;
    TextInputEditText confirm_new_pass_tf;
    /**
     * Read from the "mobileNo" extra. If the extra is missing it stays null and is sent to the
     * server as null.
     */
    String mobileNo;

    @Override
    public int myView() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void activityCreated() {
        reset_ll = findViewById(R.id.reset_ll);
        new_pass_tf = findViewById(R.id.new_pass_tf);
        confirm_new_pass_tf = findViewById(R.id.confirm_new_pass_tf);
        onCrossIconClick(context);
        if (getIntent() != null) {
            mobileNo = getIntent().getStringExtra("mobileNo");
        }
        reset_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run top to bottom and stop at the first failure, so only one toast
                // appears. Both fields must be non-empty, then each must have at least 4
                // characters after trimming, then the two must be equal. For example, "abc " trims
                // to 3 characters and fails the length check even though 4 characters were typed.
                if (new_pass_tf.getText().toString().trim().isEmpty()) {
                    appUtilities.showToast(context, getResources().getString(R.string.pass_not_empty));
                } else if (confirm_new_pass_tf.getText().toString().trim().isEmpty()) {
                    appUtilities.showToast(context, getResources().getString(R.string.new_pass_req));
                } else if (new_pass_tf.getText().toString().trim().length() < 4) {
                    appUtilities.showToast(context, getResources().getString(R.string.pass_4_digit));
                } else if (confirm_new_pass_tf.getText().toString().trim().length() < 4) {
                    appUtilities.showToast(context, getResources().getString(R.string.pass_4_digit));
                } else if (!new_pass_tf.getText().toString().trim().equals(confirm_new_pass_tf.getText().toString().trim())) {
                    appUtilities.showToast(context, getResources().getString(R.string.pass_missmatched));
                } else {
                    forgetPassApiCalling(mobileNo);
                }
            }
        });
    }

    /**
     * Sends the trimmed new password rather than the raw text, so leading or trailing spaces never
     * reach the server.
     */
    public void forgetPassApiCalling(String userMobileNo) {
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        ForgetPasswardApiParameter forgetPassApiParam = new ForgetPasswardApiParameter();
        forgetPassApiParam.setMobile(userMobileNo);
        forgetPassApiParam.setNewpassword(new_pass_tf.getText().toString().trim());
        Call<ForgetPasswordApiResponse> call = apii.forgetApiResponse(forgetPassApiParam);
        // The dialog is kept in the inherited field so that whichever callback runs can dismiss
        // it.
        dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<ForgetPasswordApiResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordApiResponse> call, Response<ForgetPasswordApiResponse> response) {
                ForgetPasswordApiResponse forgotPassModel = response.body();
                // A null body, which Retrofit returns for a non-2xx reply, is treated the same as
                // the server not responding.
                if (forgotPassModel != null) {
                    // Only "S", "NL" and "ND" are handled. Any other code shows nothing and just
                    // closes the dialog.
                    if (forgotPassModel.getCode().equals("S")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // Clearing the task removes this screen and the ones before it, so
                        // pressing Back on the login screen cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        appUtilities.showToast(context, getResources().getString(R.string.pass_changed));
                    } else if (forgotPassModel.getCode().equals("NL")) {
                        appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                    } else if (forgotPassModel.getCode().equals("ND")) {
                        appUtilities.showToast(context, context.getResources().getString(R.string.user_not_exist));
                    }
                } else {
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ForgetPasswordApiResponse> call, Throwable t) {
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });
    }
}
