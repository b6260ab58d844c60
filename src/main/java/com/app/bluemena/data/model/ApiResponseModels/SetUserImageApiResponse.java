/*
 * The answer to setting a profile image: code and message plus data holding the stored image's
 * integer id. The id is null when the key is missing.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetUserImageApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("imageID")
        @Expose
        private Integer imageID;

        public Integer getImageID() {
            return imageID;
        }
    }
}
