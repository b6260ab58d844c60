/*
 * Collects weight, age, height, activity level and gender, then computes a daily water target in
 * millilitres and cups. It posts that target to the server and, on success, moves on to the result
 * screen. activityCreated binds the views, fills the activity spinner, preselects gender from the
 * stored user profile and installs the click handlers. The proceed button validates the three
 * fields in order, then derives the target from age band, weight band, activity level and gender.
 * The shared gender field is written by the profile check and the two icon taps, and is read by
 * the calculation. getStayHydratedApiResponse shows a progress dialog, sends the cup count, and on
 * success hands both figures to StayHydratedFinalActivity.
 */
package com.app.bluemena.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.SetTargetApiParameter;
import com.app.bluemena.data.model.ApiResponseModels.SetTargetApiResponse;

import fr.ganfra.materialspinner.MaterialSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StayHydratedActivity extends BaseActivity {
    EditText weight_et;
    EditText age_et;
    EditText height_et;
    TextView proceed_to_payment;
    TextView daily_target;
    ImageView male_icon;
    ImageView female_icon;
    MaterialSpinner physicalSpinner;

    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        proceed_to_payment = findViewById(R.id.proceed_to_payment);
        daily_target = findViewById(R.id.daily_target);
        weight_et = findViewById(R.id.weight_et);
        age_et = findViewById(R.id.age_et);
        height_et = findViewById(R.id.height_et);
        male_icon = findViewById(R.id.male_icon);
        female_icon = findViewById(R.id.female_icon);
        physicalSpinner = findViewById(R.id.physicalSpinner);


        // Spinner entries come from the physical_activity_array resource. The calculation later
        // maps selected item ids 0 to 3 onto multipliers, so the order of that array decides which
        // multiplier each entry gets.
        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, getResources().getStringArray(R.array.physical_activity_array));
        physicalSpinner.setAdapter(adapter);
        physicalSpinner.setSelection(0);
        adapter.notifyDataSetChanged();

        // Preselects gender from the saved profile. With no profile, or a profile gender other
        // than male or female, both icons keep their layout tint and gender stays empty, so no
        // female reduction applies unless an icon is tapped.
        if (appPreference.getUserObject() != null
                && appPreference.getUserObject().getGender() != null
                && appPreference.getUserObject().getGender().equalsIgnoreCase("male")) {
            male_icon.getDrawable().setTint(getResources().getColor(R.color.theme_color));
            female_icon.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            gender = "male";
        } else if (appPreference.getUserObject() != null
                && appPreference.getUserObject().getGender() != null
                && appPreference.getUserObject().getGender().equalsIgnoreCase("female")) {
            female_icon.getDrawable().setTint(getResources().getColor(R.color.theme_color));
            male_icon.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            gender = "female";
        }


        // Each tap retints both icons so only the chosen one shows the theme color, and it
        // overwrites the gender that the next calculation reads.
        male_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                male_icon.getDrawable().setTint(getResources().getColor(R.color.theme_color));
                female_icon.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                gender = "male";
            }
        });
        female_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                female_icon.getDrawable().setTint(getResources().getColor(R.color.theme_color));
                male_icon.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                gender = "female";

            }
        });

        proceed_to_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and only the first failing one shows a toast.
                // Emptiness is checked before any parsing, and the range checks accept weight 1 to
                // 349, age 1 to 98 and height 1 to 274.
                if (weight_et.getText().toString().isEmpty()) {
                    appUtilities.showToast(context, getResources().getString(R.string.enter_weight));
                } else if (age_et.getText().toString().isEmpty()) {
                    appUtilities.showToast(context, getResources().getString(R.string.enter_age));
                } else if (height_et.getText().toString().isEmpty()) {
                    appUtilities.showToast(context, getResources().getString(R.string.enter_height));
                } else if (Integer.parseInt(weight_et.getText().toString()) <= 0
                        || Integer.parseInt(weight_et.getText().toString()) >= 350) {
                    appUtilities.showToast(context, getResources().getString(R.string.weight_range_check));

                } else if (Integer.parseInt(age_et.getText().toString()) <= 0
                        || Integer.parseInt(age_et.getText().toString()) >= 99) {
                    appUtilities.showToast(context, getResources().getString(R.string.age_range_check));

                } else if (Integer.parseInt(height_et.getText().toString()) <= 0
                        || Integer.parseInt(height_et.getText().toString()) >= 275) {
                    appUtilities.showToast(context, getResources().getString(R.string.height_range_check));

                } else {
                    // Base intake in ml by age band. Validation already excludes 0 and ages of 99
                    // or more, so the first band only ever matches age 1, and the last band covers
                    // 51 to 98.
                    double infantWater = 0;
                    double value;
                    if (Integer.parseInt(age_et.getText().toString()) >= 0 && Integer.parseInt(age_et.getText().toString()) <= 1) {
                        infantWater = 550;
                    } else if (Integer.parseInt(age_et.getText().toString()) >= 2 && Integer.parseInt(age_et.getText().toString()) <= 4) {
                        infantWater = 1000;
                    } else if (Integer.parseInt(age_et.getText().toString()) >= 5 && Integer.parseInt(age_et.getText().toString()) <= 8) {
                        infantWater = 1750;
                    } else if (Integer.parseInt(age_et.getText().toString()) >= 9 && Integer.parseInt(age_et.getText().toString()) <= 13) {
                        infantWater = 2500;
                    } else if (Integer.parseInt(age_et.getText().toString()) >= 14 && Integer.parseInt(age_et.getText().toString()) <= 18) {
                        infantWater = 3500;
                    } else if (Integer.parseInt(age_et.getText().toString()) >= 19 && Integer.parseInt(age_et.getText().toString()) <= 30) {
                        infantWater = 3750;
                    } else if (Integer.parseInt(age_et.getText().toString()) >= 31 && Integer.parseInt(age_et.getText().toString()) <= 50) {
                        infantWater = 3500;
                    } else if (Integer.parseInt(age_et.getText().toString()) > 50) {
                        infantWater = 2750;
                    }
                    // Scales the base by weight band, and the first matching branch wins. A weight
                    // of exactly 100 therefore takes 0.75, and weights up to 349 reach the 1.5
                    // band.
                    double weightMultiple = 0;
                    if (Integer.parseInt(weight_et.getText().toString()) >= 0 && Integer.parseInt(weight_et.getText().toString()) <= 50) {
                        weightMultiple = .5;
                    } else if (Integer.parseInt(weight_et.getText().toString()) >= 51 && Integer.parseInt(weight_et.getText().toString()) <= 100) {
                        weightMultiple = .75;
                    } else if (Integer.parseInt(weight_et.getText().toString()) >= 100 && Integer.parseInt(weight_et.getText().toString()) <= 150) {
                        weightMultiple = 1.0;
                    } else if (Integer.parseInt(weight_et.getText().toString()) >= 151 && Integer.parseInt(weight_et.getText().toString()) <= 200) {
                        weightMultiple = 1.25;
                    } else if (Integer.parseInt(weight_et.getText().toString()) > 200) {
                        weightMultiple = 1.5;
                    }
                    value = infantWater * weightMultiple;
                    // Activity multiplier taken from the selected item id. Any id outside 0 to 3
                    // keeps the default of 1.0.
                    double physicalActivity = 1.0;

                    if (physicalSpinner.getSelectedItemId() == 0) {
                        physicalActivity = 1.0;
                    } else if (physicalSpinner.getSelectedItemId() == 1) {
                        physicalActivity = 1.25;
                    } else if (physicalSpinner.getSelectedItemId() == 2) {
                        physicalActivity = 1.5;
                    } else if (physicalSpinner.getSelectedItemId() == 3) {
                        physicalActivity = 1.75;
                    }
                    // Example for age 25, weight 70, item id 1, female: 3750 × 0.75 = 2812.5, then
                    // × 1.25 = 3515.625, then × 0.75 below = 2636.71875.
                    value = value * physicalActivity;

                    // Only a case-insensitive "female" reduces the target by a quarter. An empty
                    // or "male" gender leaves it unchanged.
                    if (gender.equalsIgnoreCase("female")) {
                        double menstrualValue = value * 0.75;
                        value = menstrualValue;
                    }
                    // Values are truncated, not rounded. 2636.71875 shows as 2636 ml, and
                    // 2636.71875 / 250 ≈ 10.55 sends 10 cups; the cup count and the ml string are
                    // passed on separately.
                    daily_target.setText(String.format("%s %s", (int) value, getResources().getString(R.string.ml)));
                    String totalValueinMl = (int) value + "";
                    getStayHydratedApiResponse(String.valueOf((int) (value / 250)), totalValueinMl);

                }

            }
        });


    }

    /**
     * Holds "male", "female" or "". It is initialised when the instance is created, so it is never
     * null when the calculation compares it.
     */
    String gender = "";

    /**
     * totalValue is the cup count, and it is the only figure sent to the server, together with the
     * mobile number of the stored user. totalValueInMl is only carried forward to the next screen.
     */
    public void getStayHydratedApiResponse(final String totalValue, final String totalValueInMl) {

        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        SetTargetApiParameter setTargetApiParameter = new SetTargetApiParameter();
        setTargetApiParameter.setMobile((appPreference.getUserObject().getMobileNumber()));
        setTargetApiParameter.setTotalValue((totalValue));


        Call<SetTargetApiResponse> call = apii.setTargetApiResponse(setTargetApiParameter);
        // The progress dialog stays up until one of the two callbacks dismisses it.
        dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<SetTargetApiResponse>() {
            @Override
            public void onResponse(Call<SetTargetApiResponse> call, Response<SetTargetApiResponse> response) {
                // An error status without a body counts as "NL". Codes other than the ones listed
                // show no message, but the dialog is still dismissed.
                String code = response.body() == null ? "NL" : response.body().getCode();
                switch (code) {
                    // On success the result screen receives both figures as string extras, and
                    // this screen finishes so that back navigation skips it.
                    case "S":
                        Intent i = new Intent(context, StayHydratedFinalActivity.class);
                        i.putExtra("totalCups", totalValue);
                        i.putExtra("totalValueInMl", totalValueInMl);
                        startActivity(i);
                        ((Activity) context).finish();
                        appUtilities.showToast(context, getResources().getString(R.string.target_set));
                        break;

                    // ND and the no-body case show the same server message.
                    case "ND":
                    case "NL":
                        appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                        break;

                }
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<SetTargetApiResponse> call, Throwable t) {
                // A failed request or an unreadable response lands here. The generic error toast
                // is shown and the dialog is closed.
                call.cancel();
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });

    }

    /**
     * Layout resource for this screen, returned to the base class.
     */
    @Override
    public int myView() {
        return R.layout.activity_stay_hydrated;
    }
}
