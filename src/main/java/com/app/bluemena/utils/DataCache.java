/*
 * Process-wide holder for the last products response and for one order entry, so one screen can
 * store them and another can read them back. getInstance creates the single instance lazily on its
 * first call. Each update replaces the previous value, and the getters return null until a value
 * has been stored.
 */
package com.app.bluemena.utils;

import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;

public class DataCache {

    private static DataCache dataCache;

    public GetAllProductsApiResponse getAllProductsData;

    private GetAllOrdersApiResponse.Datum datum;

    public static DataCache getInstance() {
        if (dataCache == null) {
            dataCache = new DataCache();
        }
        return dataCache;
    }


    public void updateGetAllOrderData(GetAllOrdersApiResponse.Datum datas) {
        this.datum = datas;
    }

    public void updateGetAllProductsData(GetAllProductsApiResponse getAllProductsData) {
        this.getAllProductsData = getAllProductsData;
    }


    public GetAllOrdersApiResponse.Datum getAllOrdersApiResponseData() {
        return datum;
    }

    public GetAllProductsApiResponse getAllProductsData() {
        return getAllProductsData;
    }


}
