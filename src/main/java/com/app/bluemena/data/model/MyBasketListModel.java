/*
 * Maps one basket product entry from JSON through Gson: category data, English and Arabic
 * category, product, package and description text, an image path and image list, size, id, an
 * active flag, a unit price and a quantity. Gson sets the fields by reflection from the serialized
 * names, and the getters and setters pass values straight through without checks. Every numeric
 * field is a wrapper type, so a key missing from the JSON leaves it null rather than zero.
 */
package com.app.bluemena.data.model;

import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBasketListModel {

    /**
     * Declared as Object, so Gson builds whatever shape the JSON holds here: a map for an object,
     * a list for an array, a Double for a number, a String for text, or null.
     */
    @SerializedName("category")
    @Expose
    private Object category;
    @SerializedName("categoryNameEn")
    @Expose
    private String categoryNameEn;
    @SerializedName("categoryNameAr")
    @Expose
    private String categoryNameAr;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    /**
     * Starts null and stays null when the key is absent, so callers iterating the result of
     * getNovaImageList must handle that case.
     */
    @SerializedName("novaImageList")
    @Expose
    private List<GetAllProductsApiResponse.NovaImageList> novaImageList = null;
    @SerializedName("productSize")
    @Expose
    private Integer productSize;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * Read as an integer, so a fractional JSON number such as 1.5 here makes Gson fail the whole
     * parse.
     */
    @SerializedName("active")
    @Expose
    private Integer active;
    /**
     * Unboxing the result of getUnitPrice into a double throws NullPointerException when the price
     * was missing from the JSON.
     */
    @SerializedName("unitPrice")
    @Expose
    private Double unitPrice;
    @SerializedName("productNameEn")
    @Expose
    private String productNameEn;
    @SerializedName("productNameAr")
    @Expose
    private String productNameAr;
    @SerializedName("productPackageNameEn")
    @Expose
    private String productPackageNameEn;
    @SerializedName("productPackageNameAr")
    @Expose
    private String productPackageNameAr;
    @SerializedName("productPackageDescriptionEn")
    @Expose
    private String productPackageDescriptionEn;
    @SerializedName("productPackageDescriptionAr")
    @Expose
    private String productPackageDescriptionAr;
    /**
     * Gson writes this field by reflection from the productQty key, without going through any
     * setter.
     */
    @SerializedName("productQty")
    @Expose
    private Integer productQty;

    /**
     * Returns the value exactly as Gson built it, so callers must check its runtime type before
     * casting.
     */
    public Object getCategory() {
        return category;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }

    public void setCategoryNameEn(String categoryNameEn) {
        this.categoryNameEn = categoryNameEn;
    }

    public String getCategoryNameAr() {
        return categoryNameAr;
    }

    public void setCategoryNameAr(String categoryNameAr) {
        this.categoryNameAr = categoryNameAr;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<GetAllProductsApiResponse.NovaImageList> getNovaImageList() {
        return novaImageList;
    }

    public void setNovaImageList(List<GetAllProductsApiResponse.NovaImageList> novaImageList) {
        this.novaImageList = novaImageList;
    }

    public Integer getProductSize() {
        return productSize;
    }

    public void setProductSize(Integer productSize) {
        this.productSize = productSize;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    public void setProductNameAr(String productNameAr) {
        this.productNameAr = productNameAr;
    }

    public String getProductPackageNameEn() {
        return productPackageNameEn;
    }

    public void setProductPackageNameEn(String productPackageNameEn) {
        this.productPackageNameEn = productPackageNameEn;
    }

    public String getProductPackageNameAr() {
        return productPackageNameAr;
    }

    public void setProductPackageNameAr(String productPackageNameAr) {
        this.productPackageNameAr = productPackageNameAr;
    }

    public String getProductPackageDescriptionEn() {
        return productPackageDescriptionEn;
    }

    public void setProductPackageDescriptionEn(String productPackageDescriptionEn) {
        this.productPackageDescriptionEn = productPackageDescriptionEn;
    }

    public String getProductPackageDescriptionAr() {
        return productPackageDescriptionAr;
    }

    public void setProductPackageDescriptionAr(String productPackageDescriptionAr) {
        this.productPackageDescriptionAr = productPackageDescriptionAr;
    }

}
