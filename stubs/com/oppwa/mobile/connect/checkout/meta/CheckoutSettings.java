package com.oppwa.mobile.connect.checkout.meta;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;

import java.util.ArrayList;
import java.util.Set;

/**
 * Stand-in for the payment SDK's checkout settings (the SDK is not served by any registry): the
 * checkout to pay and the intent that opens the stand-in card screen.
 */
public class CheckoutSettings {

    private final String checkoutId;
    private final Set<String> paymentBrands;
    private String shopperResultUrl;

    public CheckoutSettings(String checkoutId, Set<String> paymentBrands) {
        this.checkoutId = checkoutId;
        this.paymentBrands = paymentBrands;
    }

    public void setShopperResultUrl(String shopperResultUrl) {
        this.shopperResultUrl = shopperResultUrl;
    }

    public Intent createCheckoutActivityIntent(Context context, ComponentName callbackReceiver) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra(CheckoutActivity.EXTRA_CHECKOUT_ID, checkoutId);
        intent.putStringArrayListExtra(CheckoutActivity.EXTRA_PAYMENT_BRANDS, new ArrayList<>(paymentBrands));
        intent.putExtra(CheckoutActivity.EXTRA_SHOPPER_RESULT_URL, shopperResultUrl);
        intent.putExtra(CheckoutActivity.EXTRA_CALLBACK_RECEIVER, callbackReceiver);
        return intent;
    }
}
