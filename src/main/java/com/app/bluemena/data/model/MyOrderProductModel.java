/*
 * Holds one ordered product's name, packaging and case count, all as strings that are set and read
 * through plain accessors without validation.
 */
package com.app.bluemena.data.model;

public class MyOrderProductModel {
    /**
     * Package-private, so classes in this package can read or write these fields without the
     * accessors; each starts null.
     */
    String productName, productPackaging, product_cases;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPackaging() {
        return productPackaging;
    }

    public void setProductPackaging(String productPackaging) {
        this.productPackaging = productPackaging;
    }

    public String getProduct_cases() {
        return product_cases;
    }

    public void setProduct_cases(String product_cases) {
        this.product_cases = product_cases;
    }
}
