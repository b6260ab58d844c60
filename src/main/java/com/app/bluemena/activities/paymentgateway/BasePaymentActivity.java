/*
 * Keeps one order's number, amount and id across three steps. requestCheckoutId saves them and
 * asks API for a checkout id, with this activity as listener. The SDK's CheckoutActivity then
 * returns its result to onActivityResult, which sends the saved fields and the resource path to
 * API.checkPayment. requestCheckoutId has to run first, or the later steps send null order fields.
 * Each outcome from either listener ends in a toast or an alert dialog.
 */
package com.app.bluemena.activities.paymentgateway;

import android.content.Context;
import android.content.Intent;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.activities.paymentgateway.api.API;
import com.app.bluemena.activities.paymentgateway.api.CheckoutIdRequestListener;
import com.app.bluemena.activities.paymentgateway.api.PaymentStatusRequestListener;
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Online card payment of an order: a checkout id from the merchant server, the payment SDK's card
 * screen, then the payment status from the merchant server.
 */
public abstract class BasePaymentActivity extends BaseActivity implements CheckoutIdRequestListener, PaymentStatusRequestListener {

    /** The order being paid, kept between the checkout id, the card screen and the status check. */
    protected String orderNo, amount, orderId;

    public void requestCheckoutId(String callbackScheme, String orderNo, String amount, String orderId, Context context, GetApiResponseViewModel viewModel) {
        this.orderNo = orderNo;
        this.amount = amount;
        this.orderId = orderId;
        API.getInstance().getCheckoutId(amount, "SAR", "DB", callbackScheme + "://result", this, orderNo, orderId, context, viewModel);
    }

    /**
     * Only stores the order fields that come with the answer; it opens no card screen itself.
     */
    @Override
    public void onCheckoutIdReceived(String checkoutId, String orderNo, String amount, String orderId, Context context) {
        this.orderNo = orderNo;
        this.amount = amount;
        this.orderId = orderId;
    }

    /**
     * The id-only callback reuses the fields saved by requestCheckoutId and the activity's
     * context.
     */
    @Override
    public void onCheckoutIdReceived(String checkoutId) {
        onCheckoutIdReceived(checkoutId, orderNo, amount, orderId, context);
    }

    /**
     * Offers the brands VISA, MASTER and MADA, which the LinkedHashSet keeps in that order; only
     * checkoutId and callbackScheme are read.
     */
    public CheckoutSettings createCheckoutSettings(String checkoutId, String callbackScheme, String orderNo, String amount, String orderId, Context context) {
        CheckoutSettings settings = new CheckoutSettings(checkoutId, new LinkedHashSet<>(Arrays.asList("VISA", "MASTER", "MADA")));
        settings.setShopperResultUrl(callbackScheme + "://result");
        return settings;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other screens stop here, after the base class has seen them.
        if (requestCode != CheckoutActivity.REQUEST_CODE_CHECKOUT) {
            return;
        }
        // A success that carries no intent falls to the error branch, as does any result code
        // other than OK or canceled.
        if (resultCode == CheckoutActivity.RESULT_OK && data != null) {
            String resourcePath = data.getStringExtra(CheckoutActivity.CHECKOUT_RESULT_RESOURCE_PATH);
            API.getInstance().checkPayment(resourcePath, this, orderNo, amount, orderId, context);
        } else if (resultCode == CheckoutActivity.RESULT_CANCELED) {
            showAlertDialog(R.string.payment_canceled);
        } else {
            onErrorOccurred();
        }
    }

    @Override
    public void onFailure() {
        showAlertDialog(R.string.some_thing_went_wrong);
    }

    @Override
    public void onError() {
        showAlertDialog(R.string.server_not_responding);
    }

    @Override
    public void onPaymentStatusReceived() {
        appUtilities.showToast(context, getString(R.string.payment_done));
    }

    @Override
    public void onPaymentFailure() {
        showAlertDialog(R.string.payment_failed);
    }

    @Override
    public void onErrorOccurred() {
        showAlertDialog(R.string.some_thing_went_wrong);
    }
}
