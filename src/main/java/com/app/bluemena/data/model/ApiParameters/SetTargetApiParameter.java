/*
 * Holds the two string values of a set-target request, mobile and totalValue, which Gson writes
 * under JSON keys of the same names; neither is parsed or checked here.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetTargetApiParameter {


    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("totalValue")
    @Expose
    private String totalValue;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so an unset field prints as 'null': mobile "m1" with
        // no totalValue gives SetTargetApiParameter{mobile='m1', totalValue='null'}.
        return "SetTargetApiParameter{" +
                "mobile='" + mobile + '\'' +
                ", totalValue='" + totalValue + '\'' +
                '}';
    }
}
