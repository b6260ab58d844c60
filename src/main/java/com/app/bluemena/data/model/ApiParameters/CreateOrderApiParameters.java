/*
 * Holds the body of a create-order request as plain objects that Gson turns into JSON through each
 * field's @SerializedName key. A caller fills the top-level order fields, a delivery Address and a
 * list of OrderItem entries, and each item may carry a NovaProductDO snapshot with its own
 * NovaImageList images. No method computes, validates or cross-checks anything: setters store what
 * they are given and getters hand back the stored reference. The toString methods chain into one
 * another, so printing an order prints its address, items, products and images in turn.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every setter stores its argument by reference and every getter returns that same reference, so a
 * list passed to setOrderItems stays shared with the caller and later edits to it show up here.
 * Nothing ties totals to items or identifiers to one another; the object holds exactly what was
 * set.
 */
public class CreateOrderApiParameters {
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Free text; no set of allowed channel values is checked in this class.
     */
    @SerializedName("orderChannel")
    @Expose
    private String orderChannel;
    /**
     * Kept as a String, so Gson sends it exactly as set; no date parsing or format rule is
     * enforced here, and the caller picks the format.
     */
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    /**
     * A String, so a leading plus sign or leading zeros survive unchanged; no normalisation or
     * length check happens here.
     */
    @SerializedName("customerMobileNumber")
    @Expose
    private String customerMobileNumber;
    /**
     * Boxed, so it is null until set; by default Gson leaves null fields out of the JSON unless
     * serializeNulls is enabled, and unboxing a null value into a primitive boolean throws
     * NullPointerException.
     */
    @SerializedName("isRecurringOrder")
    @Expose
    private Boolean isRecurringOrder;
    /**
     * Set independently of isRecurringOrder: a false flag with a frequency of 7 is stored and sent
     * as is, because nothing here makes one depend on the other.
     */
    @SerializedName("recurringFrequency")
    @Expose
    private Integer recurringFrequency;
    /**
     * Written as a nested JSON object under the key address; left null, it is omitted by Gson's
     * default settings.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    /**
     * Not derived from orderItems: with two items of quantity 3 and 2 this field holds neither 2
     * nor 5 automatically, only whatever the caller set.
     */
    @SerializedName("totalNumberOfItems")
    @Expose
    private Integer totalNumberOfItems;
    /**
     * Not summed from the items' totalPrice values; whatever Double is set is sent, including any
     * binary rounding the caller's arithmetic produced.
     */
    @SerializedName("totalCost")
    @Expose
    private Double totalCost;
    /**
     * Stays null until setOrderItems is called; an empty list serialises as an empty JSON array
     * while a null one is dropped under Gson's default settings.
     */
    @SerializedName("orderItems")
    @Expose
    private List<OrderItem> orderItems = null;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }


    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }


    public String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    /**
     * The getter keeps the Is prefix of the field name; Gson reads the field directly, so this
     * method's name has no effect on the JSON key.
     */
    public Boolean getIsRecurringOrder() {
        return isRecurringOrder;
    }

    public void setIsRecurringOrder(Boolean isRecurringOrder) {
        this.isRecurringOrder = isRecurringOrder;
    }

    public Integer getRecurringFrequency() {
        return recurringFrequency;
    }

    public void setRecurringFrequency(Integer recurringFrequency) {
        this.recurringFrequency = recurringFrequency;
    }


    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }


    public Integer getTotalNumberOfItems() {
        return totalNumberOfItems;
    }

    public void setTotalNumberOfItems(Integer totalNumberOfItems) {
        this.totalNumberOfItems = totalNumberOfItems;
    }


    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and boxed numbers are not, so an unset
        // orderId prints orderId='null' while an unset totalCost prints totalCost=null. The
        // address and each list element print through their own toString, and the list itself
        // prints in square brackets.
        return "CreateOrderApiParameters{" +
                "orderId='" + orderId + '\'' +
                ", orderChannel='" + orderChannel + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", customerMobileNumber='" + customerMobileNumber + '\'' +
                ", isRecurringOrder=" + isRecurringOrder +
                ", recurringFrequency=" + recurringFrequency +
                ", address=" + address +
                ", totalNumberOfItems=" + totalNumberOfItems +
                ", totalCost=" + totalCost +
                ", orderItems=" + orderItems +
                '}';
    }

    /**
     * Static, so it can be created with new CreateOrderApiParameters.Address() without an order
     * instance. Unlike NovaProductDO and NovaImageList it does not implement Serializable.
     */
    public static class Address {

        /**
         * A numeric id and the String addressId below are both carried; nothing in this class
         * relates one to the other or requires either.
         */
        @SerializedName("id")
        @Expose
        private Integer id;

        /**
         * Serialised as a JSON string, independently of the numeric id above.
         */
        @SerializedName("addressId")
        @Expose
        private String addressId;


        /**
         * The JSON key is spelled appartmentNumber exactly; changing the annotation string changes
         * the key that is sent, whatever the Java field is called.
         */
        @SerializedName("appartmentNumber")
        @Expose
        private String appartmentNumber;
        /**
         * A String, so values with letters or dashes pass through unchanged.
         */
        @SerializedName("buildingNumber")
        @Expose
        private String buildingNumber;
        @SerializedName("street")
        @Expose
        private String street;
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("city")
        @Expose
        private String city;
        /**
         * Coordinates are held as text, so Gson writes them as quoted JSON strings rather than
         * numbers, and no numeric range is checked; "24.7" is sent as the string "24.7".
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * Paired with latitude but set separately; nothing requires both to be present together.
         */
        @SerializedName("longitude")
        @Expose
        private String longitude;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAppartmentNumber() {
            return appartmentNumber;
        }

        public void setAppartmentNumber(String appartmentNumber) {
            this.appartmentNumber = appartmentNumber;
        }

        public String getBuildingNumber() {
            return buildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            this.buildingNumber = buildingNumber;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            // Every field except id is quoted, so an Address with only city set to Cairo prints
            // id=null, addressId='null' and so on, followed by city='Cairo'.
            return "Address{" +
                    "id=" + id +
                    ", addressId='" + addressId + '\'' +
                    ", appartmentNumber='" + appartmentNumber + '\'' +
                    ", buildingNumber='" + buildingNumber + '\'' +
                    ", street='" + street + '\'' +
                    ", district='" + district + '\'' +
                    ", city='" + city + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    '}';
        }
    }

    /**
     * One line of the order. It carries flat identifiers, names and prices alongside an optional
     * embedded NovaProductDO with overlapping fields, and the two copies are stored separately
     * with nothing keeping them equal.
     */
    public static class OrderItem {

        /**
         * Same key as NovaProductDO.productId but a separate field; setting one does not update
         * the other.
         */
        @SerializedName("productId")
        @Expose
        private Integer productId;
        /**
         * A String key carried beside productId; no lookup or match between them happens here.
         */
        @SerializedName("skuId")
        @Expose
        private String skuId;
        /**
         * Nested product snapshot written as a JSON object under novaProductDO; it may be null,
         * and then Gson's default settings omit it.
         */
        @SerializedName("novaProductDO")
        @Expose
        private NovaProductDO novaProductDO;
        /**
         * Per-unit price for this line, independent of novaProductDO.unitPrice.
         */
        @SerializedName("itemUnitPrice")
        @Expose
        private Double itemUnitPrice;
        /**
         * Boxed quantity; null until set, so unboxing it before a set call throws
         * NullPointerException.
         */
        @SerializedName("itemQuantity")
        @Expose
        private Integer itemQuantity;
        /**
         * Not computed here: with itemUnitPrice 2.5 and itemQuantity 4 this stays null until a
         * caller stores 10.0 or another value.
         */
        @SerializedName("totalPrice")
        @Expose
        private Double totalPrice;

        /**
         * This and the next three ids mirror same-named fields on NovaProductDO; each copy is set
         * on its own.
         */
        @SerializedName("productHisId")
        @Expose
        private Integer productHisId;

        @SerializedName("productPackageHisId")
        @Expose
        private Integer productPackageHisId;

        @SerializedName("productPackageImageHisId")
        @Expose
        private Integer productPackageImageHisId;

        @SerializedName("productParentId")
        @Expose
        private Integer productParentId;

        /**
         * English and Arabic names are two independent fields; setting one leaves the other
         * unchanged, and either may be null.
         */
        @SerializedName("productNameEn")
        @Expose
        private String productNameEn;

        @SerializedName("productNameAr")
        @Expose
        private String productNameAr;

        /**
         * Package-level names, kept apart from the product names above.
         */
        @SerializedName("productPackageNameEn")
        @Expose
        private String productPackageNameEn;

        @SerializedName("productPackageNameAr")
        @Expose
        private String productPackageNameAr;

        public NovaProductDO getNovaProductDO() {
            return novaProductDO;
        }

        public void setNovaProductDO(NovaProductDO novaProductDO) {
            this.novaProductDO = novaProductDO;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Double getItemUnitPrice() {
            return itemUnitPrice;
        }

        public void setItemUnitPrice(Double itemUnitPrice) {
            this.itemUnitPrice = itemUnitPrice;
        }

        public Integer getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(Integer itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Integer getProductHisId() {
            return productHisId;
        }

        public void setProductHisId(Integer productHisId) {
            this.productHisId = productHisId;
        }

        public Integer getProductPackageHisId() {
            return productPackageHisId;
        }

        public void setProductPackageHisId(Integer productPackageHisId) {
            this.productPackageHisId = productPackageHisId;
        }

        public Integer getProductPackageImageHisId() {
            return productPackageImageHisId;
        }

        public void setProductPackageImageHisId(Integer productPackageImageHisId) {
            this.productPackageImageHisId = productPackageImageHisId;
        }

        public Integer getProductParentId() {
            return productParentId;
        }

        public void setProductParentId(Integer productParentId) {
            this.productParentId = productParentId;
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

        @Override
        public String toString() {
            // The embedded novaProductDO prints through its own toString inside this one, so a
            // single item can expand into a long line that includes its image list.
            return "OrderItem{" +
                    "productId=" + productId +
                    ", skuId='" + skuId + '\'' +
                    ", novaProductDO=" + novaProductDO +
                    ", itemUnitPrice=" + itemUnitPrice +
                    ", itemQuantity=" + itemQuantity +
                    ", totalPrice=" + totalPrice +
                    ", productHisId=" + productHisId +
                    ", productPackageHisId=" + productPackageHisId +
                    ", productPackageImageHisId=" + productPackageImageHisId +
                    ", productParentId=" + productParentId +
                    ", productNameEn='" + productNameEn + '\'' +
                    ", productNameAr='" + productNameAr + '\'' +
                    ", productPackageNameEn='" + productPackageNameEn + '\'' +
                    ", productPackageNameAr='" + productPackageNameAr + '\'' +
                    '}';
        }
    }

    /**
     * Implements Serializable, so Java serialisation can write it as long as the List placed in
     * novaImageList is a serializable implementation such as ArrayList and its elements' Object
     * fields hold serializable values at run time.
     */
    public static class NovaProductDO implements Serializable {

        /**
         * A plain String here, whereas the NovaProductDO inner class of NovaImageList types the
         * same key as Object.
         */
        @SerializedName("category")
        @Expose
        private String category;

        @SerializedName("categoryNameEn")
        @Expose
        private String categoryNameEn;

        @SerializedName("categoryNameAr")
        @Expose
        private String categoryNameAr;

        /**
         * Null until set; element type is the sibling NovaImageList class, each written as a JSON
         * object inside the array.
         */
        @SerializedName("novaImageList")
        @Expose
        private List<NovaImageList> novaImageList = null;

        /**
         * Free text; no unit or format is checked.
         */
        @SerializedName("productSize")
        @Expose
        private String productSize;

        @SerializedName("productId")
        @Expose
        private Integer productId;

        @SerializedName("productParentId")
        @Expose
        private Integer productParentId;

        @SerializedName("productHisId")
        @Expose
        private Integer productHisId;

        @SerializedName("productPackageHisId")
        @Expose
        private Integer productPackageHisId;

        @SerializedName("productPackageImageHisId")
        @Expose
        private Integer productPackageImageHisId;

        /**
         * Maps the key productQuantity to a field of the same name, unlike the inner NovaProductDO
         * of NovaImageList, which maps that key to minProductQuantity.
         */
        @SerializedName("productQuantity")
        @Expose
        private Integer productQuantity;

        /**
         * Carried as a number, not a Boolean, so the JSON holds a numeric value under active.
         */
        @SerializedName("active")
        @Expose
        private Integer active;

        @SerializedName("skuId")
        @Expose
        private String skuId;

        /**
         * Product-level price, separate from OrderItem.itemUnitPrice.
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

        /**
         * Description pair in English and Arabic; each is set on its own and either may be null.
         */
        @SerializedName("productPackageDescriptionEn")
        @Expose
        private String productPackageDescriptionEn;

        @SerializedName("productPackageDescriptionAr")
        @Expose
        private String productPackageDescriptionAr;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Stores the list by reference; the matching getter appears further down, at
         * getNovaImageList.
         */
        public void setNovaImageList(List<NovaImageList> novaImageList) {
            this.novaImageList = novaImageList;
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

        public String getProductSize() {
            return productSize;
        }

        public void setProductSize(String productSize) {
            this.productSize = productSize;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Integer getProductHisId() {
            return productHisId;
        }

        public void setProductHisId(Integer productHisId) {
            this.productHisId = productHisId;
        }

        public Integer getProductPackageHisId() {
            return productPackageHisId;
        }

        public void setProductPackageHisId(Integer productPackageHisId) {
            this.productPackageHisId = productPackageHisId;
        }

        public Integer getProductPackageImageHisId() {
            return productPackageImageHisId;
        }

        public void setProductPackageImageHisId(Integer productPackageImageHisId) {
            this.productPackageImageHisId = productPackageImageHisId;
        }

        public Integer getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(Integer productQuantity) {
            this.productQuantity = productQuantity;
        }

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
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

        /**
         * Returns the stored list itself, so changes made through it alter this object's state.
         */
        public List<NovaImageList> getNovaImageList() {
            return novaImageList;
        }

        public Integer getProductParentId() {
            return productParentId;
        }

        public void setProductParentId(Integer productParentId) {
            this.productParentId = productParentId;
        }

        @Override
        public String toString() {
            // Prints NovaProductDO{ as its prefix, the same prefix used by the inner class inside
            // NovaImageList, so in logs the two are told apart only by their fields, such as
            // imagePath and minProductQuantity, which only the inner one has.
            return "NovaProductDO{" +
                    "category='" + category + '\'' +
                    ", categoryNameEn='" + categoryNameEn + '\'' +
                    ", categoryNameAr='" + categoryNameAr + '\'' +
                    ", novaImageList=" + novaImageList +
                    ", productSize='" + productSize + '\'' +
                    ", productId=" + productId +
                    ", productParentId=" + productParentId +
                    ", productHisId=" + productHisId +
                    ", productPackageHisId=" + productPackageHisId +
                    ", productPackageImageHisId=" + productPackageImageHisId +
                    ", productQuantity=" + productQuantity +
                    ", active=" + active +
                    ", skuId='" + skuId + '\'' +
                    ", unitPrice=" + unitPrice +
                    ", productNameEn='" + productNameEn + '\'' +
                    ", productNameAr='" + productNameAr + '\'' +
                    ", productPackageNameEn='" + productPackageNameEn + '\'' +
                    ", productPackageNameAr='" + productPackageNameAr + '\'' +
                    ", productPackageDescriptionEn='" + productPackageDescriptionEn + '\'' +
                    ", productPackageDescriptionAr='" + productPackageDescriptionAr + '\'' +
                    '}';
        }
    }

    /**
     * One image entry. Three of its fields are typed Object, so when Gson reads JSON into them it
     * produces a String, Double, Boolean, List, Map or null depending on the JSON token, and a
     * JSON number 5 therefore arrives as 5.0.
     */
    public static class NovaImageList implements Serializable {

        /**
         * The key is imageID with capital ID, and it must match the JSON exactly.
         */
        @SerializedName("imageID")
        @Expose
        private Integer imageID;
        /**
         * Typed Object, so whatever value the caller sets is written with Gson's adapter for that
         * runtime type.
         */
        @SerializedName("imageExtension")
        @Expose
        private Object imageExtension;
        @SerializedName("imageName")
        @Expose
        private Object imageName;
        /**
         * The only image field typed String, which is why toString quotes it while the Object
         * fields are printed bare.
         */
        @SerializedName("imagePath")
        @Expose
        private String imagePath;
        @SerializedName("imageInString")
        @Expose
        private Object imageInString;

        // The argument is ignored; the stored field is returned.
        public Integer getImageID(Integer imageID) {
            // There is no zero-argument getter, so callers read the id by passing any Integer,
            // even null, for example getImageID(null).
            return this.imageID;
        }

        public void setImageID(Integer imageID) {
            this.imageID = imageID;
        }

        public Object getImageExtension() {
            return imageExtension;
        }

        public void setImageExtension(Object imageExtension) {
            this.imageExtension = imageExtension;
        }

        public Object getImageName() {
            return imageName;
        }

        public void setImageName(Object imageName) {
            this.imageName = imageName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Object getImageInString() {
            return imageInString;
        }

        public void setImageInString(Object imageInString) {
            this.imageInString = imageInString;
        }

        @Override
        public String toString() {
            // The Object fields print through their own toString without quotes, so a String value
            // ab prints as imageName=ab while imagePath prints as imagePath='ab'.
            return "NovaImageList{" +
                    "imageID=" + imageID +
                    ", imageExtension=" + imageExtension +
                    ", imageName=" + imageName +
                    ", imagePath='" + imagePath + '\'' +
                    ", imageInString=" + imageInString +
                    '}';
        }

        /**
         * Non-static inner class, so each instance needs an enclosing NovaImageList, created as
         * image.new NovaProductDO(). Inside NovaImageList the simple name NovaProductDO refers to
         * this class rather than the static sibling, and unlike that sibling it does not implement
         * Serializable.
         */
        public class NovaProductDO {

            /**
             * Typed Object, not String, so a JSON string, number or object under category is all
             * accepted when Gson reads it.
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
            /**
             * Extra image path field that the static NovaProductDO does not have.
             */
            @SerializedName("imagePath")
            @Expose
            private String imagePath;
            /**
             * Elements are GetAllProductsApiResponse.NovaImageList, not the enclosing
             * NovaImageList, so a list of one type cannot be passed to a setter expecting the
             * other without converting each entry.
             */
            @SerializedName("novaImageList")
            @Expose
            private List<GetAllProductsApiResponse.NovaImageList> novaImageList = null;
            @SerializedName("productSize")
            @Expose
            private String productSize;
            /**
             * The JSON key productQuantity fills this field named minProductQuantity, so JSON uses
             * productQuantity while Java code and toString use minProductQuantity.
             */
            @SerializedName("productQuantity")
            @Expose
            private Integer minProductQuantity;
            @SerializedName("productId")
            @Expose
            private Integer productId;
            /**
             * Numeric like the sibling class's active field.
             */
            @SerializedName("active")
            @Expose
            private Integer active;

            @SerializedName("productParentId")
            @Expose
            private Integer productParentId;

            @SerializedName("productHisId")
            @Expose
            private Integer productHisId;

            @SerializedName("productPackageHisId")
            @Expose
            private Integer productPackageHisId;

            @SerializedName("productPackageImageHisId")
            @Expose
            private Integer productPackageImageHisId;

            /**
             * Double price; nothing here derives it from or checks it against any item price.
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

            /**
             * String key stored beside the numeric productId with no check linking them.
             */
            @SerializedName("skuId")
            @Expose
            private String skuId;

            @SerializedName("productPackageDescriptionEn")
            @Expose
            private String productPackageDescriptionEn;

            @SerializedName("productPackageDescriptionAr")
            @Expose
            private String productPackageDescriptionAr;


            /**
             * Reads the value that arrived under the JSON key productQuantity.
             */
            public Integer getMinProductQuantity() {
                return minProductQuantity;
            }

            public void setMinProductQuantity(Integer minProductQuantity) {
                this.minProductQuantity = minProductQuantity;
            }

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

            /**
             * Accepts only lists of GetAllProductsApiResponse.NovaImageList, and stores that list
             * by reference.
             */
            public void setNovaImageList(List<GetAllProductsApiResponse.NovaImageList> novaImageList) {
                this.novaImageList = novaImageList;
            }


            public String getProductSize() {
                return productSize;
            }

            public void setProductSize(String productSize) {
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

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public Integer getProductHisId() {
                return productHisId;
            }

            public void setProductHisId(Integer productHisId) {
                this.productHisId = productHisId;
            }

            public Integer getProductPackageHisId() {
                return productPackageHisId;
            }

            public void setProductPackageHisId(Integer productPackageHisId) {
                this.productPackageHisId = productPackageHisId;
            }

            public Integer getProductPackageImageHisId() {
                return productPackageImageHisId;
            }

            public void setProductPackageImageHisId(Integer productPackageImageHisId) {
                this.productPackageImageHisId = productPackageImageHisId;
            }

            public Integer getProductParentId() {
                return productParentId;
            }

            public void setProductParentId(Integer productParentId) {
                this.productParentId = productParentId;
            }

            @Override
            public String toString() {
                // Unlike the sibling's toString it prints category bare, since the field is an
                // Object, and labels the quantity as minProductQuantity even though the JSON key
                // is productQuantity.
                return "NovaProductDO{" +
                        "category=" + category +
                        ", categoryNameEn='" + categoryNameEn + '\'' +
                        ", categoryNameAr='" + categoryNameAr + '\'' +
                        ", imagePath='" + imagePath + '\'' +
                        ", novaImageList=" + novaImageList +
                        ", productSize='" + productSize + '\'' +
                        ", minProductQuantity=" + minProductQuantity +
                        ", productId=" + productId +
                        ", active=" + active +
                        ", productParentId=" + productParentId +
                        ", productHisId=" + productHisId +
                        ", productPackageHisId=" + productPackageHisId +
                        ", productPackageImageHisId=" + productPackageImageHisId +
                        ", unitPrice=" + unitPrice +
                        ", productNameEn='" + productNameEn + '\'' +
                        ", productNameAr='" + productNameAr + '\'' +
                        ", productPackageNameEn='" + productPackageNameEn + '\'' +
                        ", productPackageNameAr='" + productPackageNameAr + '\'' +
                        ", skuId='" + skuId + '\'' +
                        ", productPackageDescriptionEn='" + productPackageDescriptionEn + '\'' +
                        ", productPackageDescriptionAr='" + productPackageDescriptionAr + '\'' +
                        '}';
            }
        }
    }
}
