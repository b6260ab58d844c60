/*
 * The answer to an order update: code and message plus one order under data. It uses the same
 * Datum type as the order list.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUpdateOrderInfoApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private GetAllOrdersApiResponse.Datum data;

    public GetAllOrdersApiResponse.Datum getData() {
        return data;
    }
}
