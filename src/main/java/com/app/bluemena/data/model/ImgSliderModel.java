package com.app.bluemena.data.model;

/**
 * One slide of the dashboard's advert slider: the server image id it shows.
 */
public class ImgSliderModel {

    private String image_drawable;

    public String getImage_drawable() {
        return image_drawable;
    }

    public void setImage_drawable(String image_drawable) {
        this.image_drawable = image_drawable;
    }
}
