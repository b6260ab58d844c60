/*
 * Shows the daily water target received as two string extras, a cup count and a millilitre total.
 * Tapping the continue button closes the screen.
 */
package com.app.bluemena.activities;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;

public class StayHydratedFinalActivity extends BaseActivity {

    TextView total_cups;
    TextView cups_ammount;
    TextView logout_tv;
    TextView countinue_to_daily_intake;

    @Override
    public void activityCreated() {
        total_cups = findViewById(R.id.total_cups);
        cups_ammount = findViewById(R.id.cups_ammount);
        // Both values come from the success path of StayHydratedActivity under the keys totalCups
        // and totalValueInMl. The ml total is wrapped in parentheses with the unit string, for
        // example "(2636" plus the ml text plus ")".
        if (getIntent() != null) {
            String total = getIntent().getStringExtra("totalCups");
            String totalValueInML = getIntent().getStringExtra("totalValueInMl");
            total_cups.setText(total + "");
            cups_ammount.setText("(" + totalValueInML + getResources().getString(R.string.ml) + ")");

        }
        onCrossIconClick(context);
        logout_tv = findViewById(R.id.logout_tv);
        countinue_to_daily_intake = findViewById(R.id.countinue_to_daily_intake);
        // The logout view is hidden on this screen. Continuing only finishes this activity, and
        // the calculation screen already finished itself, so it does not come back.
        logout_tv.setVisibility(View.GONE);
        countinue_to_daily_intake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int myView() {
        return R.layout.activity_stay_hydrated_final_page;
    }
}
