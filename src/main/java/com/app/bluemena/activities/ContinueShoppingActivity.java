/*
 * Shows the order confirmation: the order number and total price from intent extras, two messages
 * from the stored custom settings in the app language, and a button back to the dashboard. Leaving
 * by that button or by back both go through goToDashBoard.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;

public class ContinueShoppingActivity extends BaseActivity {

    TextView continue_shop_btn, order_no, total_price, total_price_lbl, tv_message1, tv_message2;

    @Override
    public void activityCreated() {

        onCrossIconClick(context);

        order_no = findViewById(R.id.order_no);
        continue_shop_btn = findViewById(R.id.continue_shop_btn);
        total_price = findViewById(R.id.total_price);
        total_price_lbl = findViewById(R.id.total_price_lbl);
        tv_message1 = findViewById(R.id.tv_message1);
        tv_message2 = findViewById(R.id.tv_message2);
        // The label is the total_price string with a colon appended.
        String total_price_str = String.format("%s:", getResources().getString(R.string.total_price));
        total_price_lbl.setText(total_price_str);

        // Any language other than "en" shows the Arabic message fields.
        if(appPreference.getAppLanguage().equals("en")) {

            tv_message1.setText(appPreference.getCustomSettings().getMessage1());

            tv_message2.setText(appPreference.getCustomSettings().getMessage2());
        } else {

            tv_message1.setText(appPreference.getCustomSettings().getMessage1Ar());

            tv_message2.setText(appPreference.getCustomSettings().getMessage2Ar());
        }

        if(getIntent() != null) {

            order_no.setText(getIntent().getStringExtra("OrderNo"));

            String total_price_str1;
            // The total arrives as a ready-made string and is shown unchanged.
            total_price_str1 = getIntent().getStringExtra("productTotalPrice");
            total_price.setText(total_price_str1);
        }

        continue_shop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToDashBoard();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the dashboard is then started as well.
        super.onBackPressed();

        goToDashBoard();
    }

    void goToDashBoard() {

        Intent intent = new Intent(context, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before the dashboard starts, so back cannot
        // return to this screen or to anything opened before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public int myView() {

        return R.layout.continue_shopping_layout;
    }
}
