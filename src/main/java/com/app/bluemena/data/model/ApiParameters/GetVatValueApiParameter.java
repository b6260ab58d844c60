/*
 * Request body for the VAT answer: only a date, as a string in the caller's format.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVatValueApiParameter {

    @SerializedName("date")
    @Expose
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
