/*
 * The sign-up answer: code and message plus the new user under data, the same UserObjectData the
 * sign-in answer carries.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserApiResponse extends ApiResponse {

    @SerializedName("data")
    @Expose
    private UserObjectData userObjectData;

    public UserObjectData getUserObjectData() {
        return userObjectData;
    }
}
