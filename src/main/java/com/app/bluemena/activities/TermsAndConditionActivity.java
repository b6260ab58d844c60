/*
 * Shows a terms screen that holds no state. It closes itself when either the accept button or the
 * cross icon is tapped.
 */
package com.app.bluemena.activities;

import android.view.View;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;

public class TermsAndConditionActivity extends BaseActivity {
    TextView accept;

    @Override
    public void activityCreated() {
        onCrossIconClick(context);

        accept = findViewById(R.id.accept);
        cross_icon = findViewById(R.id.cross_icon);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Setting a listener here replaces any earlier click listener on this view, so a tap
        // simply finishes the activity.
        cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int myView() {
        return R.layout.terms_conditions;
    }
}
