/*
 * Answers the checkout dialog's before-submit broadcast by sending the same action straight back
 * to the component that sent it. The reply carries the checkout id and a not-aborted flag so the
 * transaction continues. Broadcasts with any other action are ignored.
 */
package com.app.bluemena.activities.paymentgateway.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.wallet.PaymentData;

public class CheckoutBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal is on the left, so a null action compares false instead of throwing.
        if ("com.oppwa.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT".equals(intent.getAction())) {

            PaymentData paymentData = intent.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_GOOGLE_PAY_PAYMENT_DATA");

            String brand = intent.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRAND");
            String checkoutId = intent.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID");
            ComponentName senderComponentName = intent.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_SENDER_COMPONENT_NAME");

            // Hand control back to the checkout screen so it continues the transaction
            Intent responseIntent = new Intent("com.oppwa.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT");

            // Setting both component and package makes the reply explicit, so only the sending
            // screen receives it.
            responseIntent.setComponent(senderComponentName);
            responseIntent.setPackage(senderComponentName.getPackageName());
            // Needed because startActivity is called from a receiver's context, which has no task
            // of its own.
            responseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            responseIntent.putExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID", checkoutId);

            // false marks the transaction as not aborted, so submission goes ahead.
            responseIntent.putExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_TRANSACTION_ABORTED", false);


            context.startActivity(responseIntent);
        }
    }
}
