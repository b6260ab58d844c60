/*
 * Request body for updating a user's first name, keyed by mobileNumber.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserApiParameters {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * With nothing set this prints UpdateUserApiParameters{mobileNumber='null', firstName='null'},
     * because a null concatenates as the text null.
     */
    @Override
    public String toString() {
        return "UpdateUserApiParameters{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", firstName='" + firstName + '\'' +
                '}';
    }
}
