/*
 * Callbacks for payment status: received, payment failed, or request error.
 */
package com.app.bluemena.activities.paymentgateway.api;

public interface PaymentStatusRequestListener {

    void onPaymentStatusReceived();
    void onPaymentFailure();
    void onErrorOccurred();

}
