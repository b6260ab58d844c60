/*
 * Checks the current and new password fields and, for a cached user with a mobile number, asks
 * GetApiResponseViewModel to change the password, then reacts to the code it reports through
 * LiveData. A successful change closes the screen.
 */
package com.app.bluemena.activities;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.GetChangePasswordApiResponse;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordActivity extends BaseActivity {

    LinearLayout submit_ll;
    TextInputEditText current_pass_tf, new_pass_tf;
    @Override
    public void activityCreated() {

        submit_ll = findViewById(R.id.submit_ll);
        current_pass_tf = findViewById(R.id.current_pass_tf);
        new_pass_tf = findViewById(R.id.new_pass_tf);

        onCrossIconClick(context);

        submit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure: empty current, empty new,
                // then each shorter than 4 characters after trimming. The untrimmed text is what
                // gets sent; "  12  " fails the length check because it counts as 2 characters.
                if (current_pass_tf.getText().toString().trim().isEmpty()) {

                    appUtilities.showToast(context, getResources().getString(R.string.enter_pass));
                } else if (new_pass_tf.getText().toString().trim().isEmpty()) {

                    appUtilities.showToast(context, getResources().getString(R.string.enter_new_pass));
                } else if (current_pass_tf.getText().toString().trim().length() < 4) {

                    appUtilities.showToast(context, getResources().getString(R.string.pass_4_digit));
                } else if (new_pass_tf.getText().toString().trim().length() < 4) {

                    appUtilities.showToast(context, getResources().getString(R.string.pass_4_digit));
                } else {

                    // Without a cached user or mobile number the tap does nothing and shows no
                    // toast.
                    if(appPreference.getUserObject() != null) {

                        if (appPreference.getUserObject().getMobileNumber() != null) {

                            changePasswordApiCalling(context, appPreference.getUserObject().getMobileNumber(),
                                    current_pass_tf.getText().toString(), new_pass_tf.getText().toString());
                        }
                    }
                }
            }
        });
    }

    void changePasswordApiCalling(Context context, String mobile, String currentPassword, String newPassword) {

        // ViewModelProviders.of scopes the ViewModel to this activity, so repeated submits reuse
        // one instance. The observer is tied to the activity's lifecycle.
        GetApiResponseViewModel getApiResponseViewModel = ViewModelProviders.of(ChangePasswordActivity.this).get(GetApiResponseViewModel.class);
        getApiResponseViewModel.getChangePasswordApiResponse(context, mobile, currentPassword, newPassword).observe(ChangePasswordActivity.this, new Observer<GetChangePasswordApiResponse>() {

            @Override
            public void onChanged(GetChangePasswordApiResponse getChangePasswordApiResponse) {

                // Codes are compared ignoring case. "S" finishes and shows a toast, "OT" reports a
                // wrong current password, and "NL" reports no server response; other codes show
                // nothing. finish only schedules the close, so the toast after it still appears.
                if (getChangePasswordApiResponse.getCode().equalsIgnoreCase("S")) {

                    finish();
                    appUtilities.showToast(context, getResources().getString(R.string.pass_success));

                } else if (getChangePasswordApiResponse.getCode().equalsIgnoreCase("OT")) {

                    appUtilities.showToast(context, getResources().getString(R.string.in_correct_pass));
                } else if (getChangePasswordApiResponse.getCode().equalsIgnoreCase("NL")) {

                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                }
            }
        });
    }

    @Override
    public int myView() {

        return R.layout.activity_change_password;
    }
}
