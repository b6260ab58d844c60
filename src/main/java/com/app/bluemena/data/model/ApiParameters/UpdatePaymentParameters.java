/*
 * Request body that reports a payment outcome for an order. It holds the result, id, reason, type,
 * card brand, country, order id and customer profile id. All of them are strings, and each is
 * written only once its setter has been called.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePaymentParameters {

    @SerializedName("paymentResult")
    @Expose
    private String paymentResult;

    /**
     * id and orderId are separate keys; setting one does not fill the other.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("reason")
    @Expose
    private String reason;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The brand arrives as a string from the caller; this class does not check it against any
     * list.
     */
    @SerializedName("paymentBrand")
    @Expose
    private String paymentBrand;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    @SerializedName("customerProfileId")
    @Expose
    private String customerProfileId;

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentBrand(String paymentBrand) {
        this.paymentBrand = paymentBrand;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }
}
