package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Pay's PaymentData (play-services-wallet is not served by any registry): the
 * payment token that the checkout may hand over as a Parcelable extra.
 */
public class PaymentData implements Parcelable {

    private final String paymentMethodToken;

    public PaymentData(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentMethodToken);
    }

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in.readString());
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
