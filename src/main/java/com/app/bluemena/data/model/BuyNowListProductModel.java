/*
 * Holds one product entry for a buy-now list: English and Arabic name and packaging text, a
 * quantity kept as text, and an int image id. Callers fill it through the setters and read it back
 * through the getters, with no validation or derived values in between.
 */
package com.app.bluemena.data.model;

public class BuyNowListProductModel {
    /**
     * Every text field stays null until set, and the quantity is a String, so any conversion to a
     * number is left to callers.
     */
    private String productName, productPackaging,productNameAr,productPackagingAr,productQuantity;
    /**
     * Defaults to 0 when never set.
     */
    private int imgId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getProductPackaging() {
        return productPackaging;
    }

    public void setProductPackaging(String productPackaging) {
        this.productPackaging = productPackaging;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    public void setProductNameAr(String productNameAr) {
        this.productNameAr = productNameAr;
    }

    public String getProductPackagingAr() {
        return productPackagingAr;
    }

    public void setProductPackagingAr(String productPackagingAr) {
        this.productPackagingAr = productPackagingAr;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }
}
