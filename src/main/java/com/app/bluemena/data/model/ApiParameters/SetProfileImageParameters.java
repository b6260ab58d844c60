/*
 * Request body that sets a profile image: the mobile number under mobileNo, plus the image name,
 * type and content as strings. Its keys are all lower case (imagename, imagetype, imagestring),
 * unlike the imageName-style keys of RegisterUserApiParameters.NovaImage.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetProfileImageParameters {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("imagename")
    @Expose
    private String imagename;

    @SerializedName("imagetype")
    @Expose
    private String imagetype;

    @SerializedName("imagestring")
    @Expose
    private String imagestring;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public void setImagetype(String imagetype) {
        this.imagetype = imagetype;
    }

    public void setImagestring(String imagestring) {
        this.imagestring = imagestring;
    }
}
