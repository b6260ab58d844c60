/*
 * Gson maps a reverse geocoding answer into a status string and a list of results. Each result
 * holds address components, each with a long name and a list of type tags. A list is null when its
 * key is missing from the JSON.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reverse geocoding answer: places at a position, each with its address parts.
 */
public class GeoCoderUpdatedModel {

    /**
     * Kept as the raw string; nothing here checks it.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public String getStatus() {
        return status;
    }

    public List<Result> getResults() {
        return results;
    }

    /**
     * Result and AddressComponent are static, so Gson can create them without an outer
     * GeoCoderUpdatedModel.
     */
    public static class Result {

        @SerializedName("address_components")
        @Expose
        private List<AddressComponent> addressComponents;

        public List<AddressComponent> getAddressComponents() {
            return addressComponents;
        }
    }

    public static class AddressComponent {

        @SerializedName("long_name")
        @Expose
        private String longName;

        /**
         * One component can carry several type tags, so finding a part means testing whether the
         * list contains a tag.
         */
        @SerializedName("types")
        @Expose
        private List<String> types;

        public String getLongName() {
            return longName;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
