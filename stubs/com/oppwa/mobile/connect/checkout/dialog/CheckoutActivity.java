package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Stand-in for the payment SDK's card screen (the SDK is not served by any registry): it shows the
 * checkout, takes a brand and card number, and returns the checkout's resource path, whose status
 * the app then asks the merchant server for. It charges nothing.
 */
public class CheckoutActivity extends Activity {

    public static final int REQUEST_CODE_CHECKOUT = 242;
    public static final int RESULT_ERROR = 2;
    public static final String CHECKOUT_RESULT_RESOURCE_PATH = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH";
    public static final String EXTRA_CHECKOUT_ID = "com.oppwa.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID";
    public static final String EXTRA_PAYMENT_BRANDS = "com.oppwa.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRANDS";
    public static final String EXTRA_SHOPPER_RESULT_URL = "com.oppwa.mobile.connect.checkout.dialog.EXTRA_SHOPPER_RESULT_URL";
    public static final String EXTRA_CALLBACK_RECEIVER = "com.oppwa.mobile.connect.checkout.dialog.EXTRA_CALLBACK_RECEIVER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String checkoutId = getIntent().getStringExtra(EXTRA_CHECKOUT_ID);
        if (checkoutId == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("Card payment " + checkoutId);
        Spinner brand = new Spinner(this);
        brand.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getIntent().getStringArrayListExtra(EXTRA_PAYMENT_BRANDS)));
        EditText number = new EditText(this);
        number.setHint("Card number");
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button pay = new Button(this);
        pay.setText("Pay");
        // The card number and chosen brand are never read, and the shopper result URL and callback
        // receiver extras are ignored, so Pay always returns the same resource path; the real SDK
        // submits the card payment before it returns that path.
        pay.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(CHECKOUT_RESULT_RESOURCE_PATH, "/v1/checkouts/" + checkoutId + "/payment"));
            finish();
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(title);
        layout.addView(brand);
        layout.addView(number);
        layout.addView(pay);
        layout.addView(cancel);
        setContentView(layout);
    }
}
