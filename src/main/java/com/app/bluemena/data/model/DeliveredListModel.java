/*
 * Wraps a list of ordered products; the getter returns the stored list itself, so changes made
 * through it show up in this object.
 */
package com.app.bluemena.data.model;

import java.util.ArrayList;

public class DeliveredListModel {
    ArrayList<MyOrderProductModel> productList;

    public ArrayList<MyOrderProductModel> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<MyOrderProductModel> productList) {
        this.productList = productList;
    }
}
