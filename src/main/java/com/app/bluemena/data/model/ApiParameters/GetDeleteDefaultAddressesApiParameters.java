/*
 * Request body naming one record by its id for a mobile number. The id goes as a string under the
 * key id.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeleteDefaultAddressesApiParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("id")
    @Expose
    private String id;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setId(String id) {
        this.id = id;
    }
}
