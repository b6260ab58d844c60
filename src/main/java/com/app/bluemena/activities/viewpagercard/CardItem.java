/*
 * Holds one product as it appears on a card and as it is stored in the basket. It carries English
 * and Arabic names and packaging, price, quantity and size text, image ids, SKU, the selected
 * count and several history and parent ids. The pager adapter writes lists of these objects with
 * Gson into a JSON array kept in app preferences. It then reads the entries back by key name, so
 * the field names double as JSON keys and renaming one breaks basket parsing. Because the class is
 * Serializable, a whole instance is also passed to another activity as an Intent extra. Apart from
 * the constructor it is a getter/setter holder with no validation.
 */
package com.app.bluemena.activities.viewpagercard;

import java.io.Serializable;

public class CardItem implements Serializable {

    /**
     * Basket entries rebuilt from stored JSON get the constant 1 here whatever value was stored;
     * card images are loaded through imgId instead.
     */
    private int productImg;
    private int productId;
    private String productName;
    private String productNameAr;
    private String productPackaging;
    private String productPackagingAr;
    /**
     * Kept as text; the adapter converts it with Double.valueOf before formatting, so a
     * non-numeric value throws NumberFormatException when the card is bound.
     */
    private String productPrice;
    private String productQty;
    private int minProductQuantity;
    private String productSize;
    private String packageDetailDescription;
    /**
     * Not set by the constructor, so it stays null unless setImgUrl is called; basket entries
     * rebuilt from stored JSON do not carry it over.
     */
    private String imgUrl;
    private String skuId;
    /**
     * The adapter treats -1 as having no server image and shows a bundled logo; any other value is
     * appended to the image download URL.
     */
    private int imgId;
    /**
     * Number of units the user has put in the basket; adding the same product again sums the
     * stored count with the counter value.
     */
    private int productCount;
    /**
     * Defaults to false and is left out of the constructor and toString, though Gson still writes
     * it into the stored basket JSON.
     */
    private boolean isEditable = false;
    private int productHisId;
    private int productPackageHisId;
    private int productPackageImageHisId;
    private int productParentId;



    /**
     * Parameter order differs from field order: English name and packaging come before their
     * Arabic versions, and imgId comes before productId. Callers pass every argument by position,
     * so swapping two ints or two Strings still compiles.
     */
    public CardItem(String productName, String productPackaging,String productNameAr,String productPackagingAr, int productImg, String productPrice,String productQty, String productSize, int imgId, int productId, int productCount, int minProductQuantity, String skuId, int productHisId, int productPackageHisId, int productPackageImageHisId, int productParentId, String packageDetailDescription) {
        this.productName = productName;
        this.productImg      = productImg;
        this.productPackaging       = productPackaging;
        this.productNameAr = productNameAr;
        this.productPackagingAr   =  productPackagingAr;
        this.productPrice = productPrice;
        this.productQty = productQty;
        this.productSize = productSize;
        this.imgId = imgId ;
        this.productId = productId ;
        this.productCount = productCount;
        this.minProductQuantity = minProductQuantity;
        this.skuId = skuId;
        this.productHisId       = productHisId;
        this.productPackageHisId  = productPackageHisId;
        this.productPackageImageHisId = productPackageImageHisId;
        this.productParentId = productParentId;
        this.packageDetailDescription = packageDetailDescription;


    }

    public int getMinProductQuantity() {
        return minProductQuantity;
    }

    public void setMinProductQuantity(int minProductQuantity) {
        this.minProductQuantity = minProductQuantity;
    }

    public int getProductImg() {
        return productImg;
    }

    public void setProductImg(int productImg) {
        this.productImg = productImg;
    }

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

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getProductHisId() {
        return productHisId;
    }

    public void setProductHisId(int productHisId) {
        this.productHisId = productHisId;
    }

    public int getProductPackageHisId() {
        return productPackageHisId;
    }

    public void setProductPackageHisId(int productPackageHisId) {
        this.productPackageHisId = productPackageHisId;
    }

    public int getProductPackageImageHisId() {
        return productPackageImageHisId;
    }

    public void setProductPackageImageHisId(int productPackageImageHisId) {
        this.productPackageImageHisId = productPackageImageHisId;
    }

    public int getProductParentId() {
        return productParentId;
    }

    public void setProductParentId(int productParentId) {
        this.productParentId = productParentId;
    }

    public String getPackageDetailDescription() {
        return packageDetailDescription;
    }

    public void setPackageDetailDescription(String packageDetailDescription) {
        this.packageDetailDescription = packageDetailDescription;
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

    @Override
    public String toString() {
        // Lists every field except isEditable; basket storage goes through Gson, not this string.
        return "CardItem{" +
                "productImg=" + productImg +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productNameAr='" + productNameAr + '\'' +
                ", productPackaging='" + productPackaging + '\'' +
                ", productPackagingAr='" + productPackagingAr + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productQty='" + productQty + '\'' +
                ", minProductQuantity=" + minProductQuantity +
                ", productSize='" + productSize + '\'' +
                ", packageDetailDescription='" + packageDetailDescription + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", skuId='" + skuId + '\'' +
                ", imgId=" + imgId +
                ", productCount=" + productCount +
                ", productHisId=" + productHisId +
                ", productPackageHisId=" + productPackageHisId +
                ", productPackageImageHisId=" + productPackageImageHisId +
                ", productParentId=" + productParentId +
                '}';
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
