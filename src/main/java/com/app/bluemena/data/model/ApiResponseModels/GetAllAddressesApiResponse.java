package com.app.bluemena.data.model.ApiResponseModels;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllAddressesApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public ArrayList<Datum> getData() {
        return data;
    }

    /**
     * One row of the address list: the same address the orders carry.
     */
    public static class Datum extends GetAllOrdersApiResponse.Address {

        public Datum() {
            new GetAllOrdersApiResponse().super();
        }
    }
}
