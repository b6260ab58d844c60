/*
 * Callbacks for the checkout-id request: an accepted id with its order details, a rejected id, or
 * a request error.
 */
package com.app.bluemena.activities.paymentgateway.api;

import android.content.Context;

public interface CheckoutIdRequestListener {

    void onCheckoutIdReceived(String checkoutId, String orderNo, String totalamount, String cartid, Context mcontext);
    void onCheckoutIdReceived(String checkoutId);
    void onFailure();
    void onError();

}
