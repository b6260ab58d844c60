/*
 * The answer to a code check: code and message plus the user under data, the same type the sign-in
 * answer uses.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private UserObjectData data;

    public UserObjectData getData() {
        return data;
    }
}
