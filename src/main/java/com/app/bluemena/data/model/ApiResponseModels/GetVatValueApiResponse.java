/*
 * The VAT answer: code and message plus data holding the percentage and the value.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVatValueApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Both figures arrive as strings, so any arithmetic needs a parse first, and a null or
         * non-numeric value fails there.
         */
        @SerializedName("vat_percentage")
        @Expose
        private String vat_percentage;

        @SerializedName("vat_value")
        @Expose
        private String vat_value;

        public String getVat_percentage() {
            return vat_percentage;
        }

        public String getVat_value() {
            return vat_value;
        }
    }
}
