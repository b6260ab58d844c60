/*
 * Holds the Gson data model for a JSON reply that carries a status code, a message and a data
 * block. After Gson fills a GetAllProductsApiResponse, the caller reaches products, the hydration
 * record, branding advertisements and an order list through getData(). Each nested type is a
 * non-static inner class, so creating one directly in Java needs an instance of its enclosing
 * class. Gson, by contrast, fills the fields reflectively and does not call these setters. The
 * field types here must match the JSON shapes: a key whose value cannot convert to the declared
 * type fails the whole parse.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level object of the reply, made of three keys. Any key that is missing or null in the JSON
 * leaves its field null, so callers must null-check getData() before walking into it.
 */
public class GetAllProductsApiResponse {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Payload block. It is null whenever the reply has no "data" key, for example on a response
     * that only reports a code and message.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Debug text for logging. String fields are wrapped in single quotes and nested objects print
     * through their own toString, so a reply with code "200", message "OK" and no data prints as
     * GetAllProductsApiResponse{code='200', message='OK', data=null}. A null String still prints
     * inside quotes as 'null'.
     */
    @Override
    public String toString() {
        return "GetAllProductsApiResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One image entry of a product. Besides its own fields, it encloses the NovaProductDO type,
     * which is why product lists elsewhere are typed NovaImageList.NovaProductDO.
     */
    public class NovaImageList {
        @SerializedName("imageID")
        @Expose
        private Integer imageID;
        /**
         * Typed as Object, so Gson stores whatever JSON value arrives here. Under Gson's default
         * Object handling, a string becomes String, a number becomes Double, an object becomes a
         * map and an array becomes a List. Code reading it must check the runtime type before
         * casting. The same applies to imageName and imageInString.
         */
        @SerializedName("imageExtension")
        @Expose
        private Object imageExtension;
        @SerializedName("imageName")
        @Expose
        private Object imageName;
        /**
         * The only String-typed image field in this class. A JSON value that is an object or array
         * here would make the parse fail rather than be stored.
         */
        @SerializedName("imagePath")
        @Expose
        private String imagePath;
        @SerializedName("imageInString")
        @Expose
        private Object imageInString;

        public Integer getImageID() {
            return imageID;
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

        /**
         * Prints imagePath in quotes and the three Object fields through their own toString, so a
         * map value appears as {key=value} text.
         */
        @Override
        public String toString() {
            return "NovaImageList{" +
                    "imageID=" + imageID +
                    ", imageExtension=" + imageExtension +
                    ", imageName=" + imageName +
                    ", imagePath='" + imagePath + '\'' +
                    ", imageInString=" + imageInString +
                    '}';
        }


        /**
         * One product entry from the "novaProductDOs" array. It is an inner class of
         * NovaImageList, so constructing one in code takes the form imageListInstance.new
         * NovaProductDO(). Its own novaImageList field holds NovaImageList entries, so the two
         * types nest in both directions.
         */
        public class NovaProductDO {
            /**
             * Object-typed like the loose image fields, so the runtime class depends on the JSON
             * value sent. The readable category names arrive separately in categoryNameEn and
             * categoryNameAr.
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
             * Null when the key is absent, empty when the server sends []. Callers iterating it
             * need to handle both cases.
             */
            @SerializedName("novaImageList")
            @Expose
            private List<NovaImageList> novaImageList;
            @SerializedName("productSize")
            @Expose
            private String productSize;
            @SerializedName("productSizeAr")
            @Expose
            private String productSizeAr;
            @SerializedName("packageDetailDescription")
            @Expose
            private String packageDetailDescription;
            @SerializedName("packageDetailDescriptionAr")
            @Expose
            private String packageDetailDescriptionAr;
            /**
             * The Java name and the JSON key differ: this field is filled from "productQuantity".
             * Renaming the field is harmless, but changing the annotation would stop the value
             * from being read. toString reports it under the Java name minProductQuantity.
             */
            @SerializedName("productQuantity")
            @Expose
            private Integer minProductQuantity;
            /**
             * Boxed Integer, so it stays null when the key is missing or null. Assigning it to an
             * int unboxes it and throws NullPointerException in that case. The same holds for
             * every Integer and Double field in these classes.
             */
            @SerializedName("productId")
            @Expose
            private Integer productId;
            /**
             * Read as a number rather than a boolean. A JSON true or false here would not convert
             * to Integer and would fail the parse.
             */
            @SerializedName("active")
            @Expose
            private Integer active;

            /**
             * These four ids are plain Integers taken as sent; nothing in this class links them to
             * other records or checks that they agree.
             */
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
             * Held as a Double, so a price like 1.1 is stored as the nearest binary value. Adding
             * prices for a total can show small rounding errors unless the caller rounds or
             * converts to BigDecimal.
             */
            @SerializedName("unitPrice")
            @Expose
            private Double unitPrice;
            /**
             * Names, package names, descriptions and sizes come in pairs with an Ar suffix for the
             * second form. Each member of a pair is filled independently, so one can be null while
             * the other is set.
             */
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
             * Returns the value Gson read from the "productQuantity" key, or null if the key was
             * missing.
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

            /**
             * Returns the stored list object itself, not a copy, so adding to or removing from it
             * changes this product's data.
             */
            public List<NovaImageList> getNovaImageList() {
                return novaImageList;
            }

            public void setNovaImageList(List<NovaImageList> novaImageList) {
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
            /**
             * May be null for a product sent without a price. Formatting it directly, for example
             * with String.format("%.2f", ...), would then throw.
             */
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

            public String getProductSizeAr() {
                return productSizeAr;
            }

            public void setProductSizeAr(String productSizeAr) {
                this.productSizeAr = productSizeAr;
            }


            public String getPackageDetailDescription() {
                return packageDetailDescription;
            }

            public void setPackageDetailDescription(String packageDetailDescription) {
                this.packageDetailDescription = packageDetailDescription;
            }

            public String getPackageDetailDescriptionAr() {
                return packageDetailDescriptionAr;
            }

            public void setPackageDetailDescriptionAr(String packageDetailDescriptionAr) {
                this.packageDetailDescriptionAr = packageDetailDescriptionAr;
            }

            /**
             * Lists every field of the product, including the nested image list, which prints each
             * NovaImageList through its own toString. A product with many images therefore yields
             * a long string.
             */
            @Override
            public String toString() {
                return "NovaProductDO{" +
                        "category=" + category +
                        ", categoryNameEn='" + categoryNameEn + '\'' +
                        ", categoryNameAr='" + categoryNameAr + '\'' +
                        ", imagePath='" + imagePath + '\'' +
                        ", novaImageList=" + novaImageList +
                        ", productSize='" + productSize + '\'' +
                        ", productSizeAr='" + productSizeAr + '\'' +
                        ", packageDetailDescription='" + packageDetailDescription + '\'' +
                        ", packageDetailDescriptionAr='" + packageDetailDescriptionAr + '\'' +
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

    /**
     * Hydration figures for one customer profile, read from the "novaUserHydration" object. All
     * counts are boxed Integers and may be null when the server omits them.
     */
    public class NovaUserHydration {

        @SerializedName("hydratedID")
        @Expose
        private Integer hydratedID;
        @SerializedName("consumptionPerDay")
        @Expose
        private Integer consumptionPerDay;
        /**
         * Kept as text, so any leading zeros or a plus sign in the number survive as sent.
         */
        @SerializedName("mobileNo")
        @Expose
        private String mobileNo;
        @SerializedName("customerProfileId")
        @Expose
        private Integer customerProfileId;
        @SerializedName("totalPerDay")
        @Expose
        private Integer totalPerDay;

        public Integer getHydratedID() {
            return hydratedID;
        }

        public void setHydratedID(Integer hydratedID) {
            this.hydratedID = hydratedID;
        }

        public Integer getConsumptionPerDay() {
            return consumptionPerDay;
        }

        public void setConsumptionPerDay(Integer consumptionPerDay) {
            this.consumptionPerDay = consumptionPerDay;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public Integer getCustomerProfileId() {
            return customerProfileId;
        }

        public void setCustomerProfileId(Integer customerProfileId) {
            this.customerProfileId = customerProfileId;
        }

        public Integer getTotalPerDay() {
            return totalPerDay;
        }

        public void setTotalPerDay(Integer totalPerDay) {
            this.totalPerDay = totalPerDay;
        }

        /**
         * Prints mobileNo in quotes and the numeric fields bare. A record with only
         * consumptionPerDay 8 set prints as NovaUserHydration{hydratedID=null,
         * consumptionPerDay=8, mobileNo='null', customerProfileId=null, totalPerDay=null}.
         */
        @Override
        public String toString() {
            return "NovaUserHydration{" +
                    "hydratedID=" + hydratedID +
                    ", consumptionPerDay=" + consumptionPerDay +
                    ", mobileNo='" + mobileNo + '\'' +
                    ", customerProfileId=" + customerProfileId +
                    ", totalPerDay=" + totalPerDay +
                    '}';
        }
    }
    /**
     * Payload object under "data", gathering the lists and records the reply carries. Each list
     * field is null when its key is absent, so callers check before iterating.
     */
    public class Data {
        /**
         * Boxed count that stays null when the server leaves it out. Showing it as a badge number
         * needs a null check first.
         */
        @SerializedName("notificationCount")
        @Expose
        private Integer notificationCount;

        @SerializedName("customSettings")
        @Expose
        private CustomSettings customSettings;
        /**
         * The element type is reached through NovaImageList because NovaProductDO is nested inside
         * it. Moving that class elsewhere means updating this field, its getter and its setter
         * together.
         */
        @SerializedName("novaProductDOs")
        @Expose
        private List<NovaImageList.NovaProductDO> novaProductDOs;
        @SerializedName("novaUserHydration")
        @Expose
        private NovaUserHydration novaUserHydration;
        @SerializedName("novaBrandingAdvertisements")
        @Expose
        private List<NovaBrandingAdvertisement> novaBrandingAdvertisements;

        /**
         * Filled from the "novaOrderDOList" key, which differs from the Java name. The explicit
         * null matches the default, so without that key the getter returns null.
         */
        @SerializedName("novaOrderDOList")
        @Expose
        private List<GetAllOrdersApiResponse.Datum> orderItems = null;


        /**
         * Returns the stored list directly. Edits made through the result are visible to every
         * other holder of this Data object.
         */
        public List<NovaImageList.NovaProductDO> getNovaProductDOs() {
            return novaProductDOs;
        }

        public void setNovaProductDOs(List<NovaImageList.NovaProductDO> novaProductDOs) {
            this.novaProductDOs = novaProductDOs;
        }

        public List<NovaBrandingAdvertisement> getNovaBrandingAdvertisements() {
            return novaBrandingAdvertisements;
        }

        public NovaUserHydration getNovaUserHydration() {
            return novaUserHydration;
        }

        public void setNovaUserHydration(NovaUserHydration novaUserHydration) {
            this.novaUserHydration = novaUserHydration;
        }

        public void setNovaBrandingAdvertisements(List<NovaBrandingAdvertisement> novaBrandingAdvertisements) {
            this.novaBrandingAdvertisements = novaBrandingAdvertisements;
        }

        public Integer getNotificationCount() {
            return notificationCount;
        }

        public void setNotificationCount(Integer notificationCount) {
            this.notificationCount = notificationCount;
        }

        public CustomSettings getCustomSettings() {
            return customSettings;
        }

        public void setCustomSettings(CustomSettings customSettings) {
            this.customSettings = customSettings;
        }

        /**
         * Returns orders read from "novaOrderDOList", or null when the reply has none.
         */
        public List<GetAllOrdersApiResponse.Datum> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<GetAllOrdersApiResponse.Datum> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * Prints notificationCount, the product list, the hydration record and the advertisements.
         * customSettings and orderItems do not appear in this text, so logs built from it will not
         * show them.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "notificationCount=" + notificationCount +
                    ", novaProductDOs=" + novaProductDOs +
                    ", novaUserHydration=" + novaUserHydration +
                    ", novaBrandingAdvertisements=" + novaBrandingAdvertisements +
                    '}';
        }
    }

    /**
     * Image record attached to a branding advertisement, with an image id, a history id, an
     * extension and a path. Unlike NovaImageList, its extension is typed String, so a non-string
     * JSON value there fails the parse.
     */
    public class novaImage {

        @SerializedName("imageID")
        @Expose
        private Integer imageID;
        @SerializedName("imageHistoryId")
        @Expose
        private Integer imageHistoryId;
        @SerializedName("imageExtension")
        @Expose
        private String imageExtension;
        @SerializedName("imagePath")
        @Expose
        private String imagePath;

        public Integer getImageID() {
            return imageID;
        }

        public void setImageID(Integer imageID) {
            this.imageID = imageID;
        }

        public Integer getImageHistoryId() {
            return imageHistoryId;
        }

        public void setImageHistoryId(Integer imageHistoryId) {
            this.imageHistoryId = imageHistoryId;
        }

        public String getImageExtension() {
            return imageExtension;
        }

        public void setImageExtension(String imageExtension) {
            this.imageExtension = imageExtension;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public String toString() {
            return "novaImage{" +
                    "imageID=" + imageID +
                    ", imageHistoryId=" + imageHistoryId +
                    ", imageExtension='" + imageExtension + '\'' +
                    ", imagePath='" + imagePath + '\'' +
                    '}';
        }
    }

    /**
     * One advertisement entry from "novaBrandingAdvertisements". It pairs text in two languages
     * with timing numbers, a media type and an optional nested image.
     */
    public class NovaBrandingAdvertisement {
        @SerializedName("brandingID")
        @Expose
        private Integer brandingID;
        /**
         * Object-typed, as are mediaClickUrl and mediaFilePath, so each holds whatever JSON value
         * was sent. A cast to String works only when the server actually sent a string.
         */
        @SerializedName("adClickEvent")
        @Expose
        private Object adClickEvent;
        /**
         * Both timing values are boxed Integers read as sent; this class applies no unit or range
         * checks, so zero, negative or null values pass through unchanged.
         */
        @SerializedName("brandingAdCloseTime")
        @Expose
        private Integer brandingAdCloseTime;
        @SerializedName("brandingADFrequency")
        @Expose
        private Integer brandingADFrequency;

        @SerializedName("descriptionAr")
        @Expose
        private String descriptionAr;
        @SerializedName("descriptionEn")
        @Expose
        private String descriptionEn;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("mediaClickUrl")
        @Expose
        private Object mediaClickUrl;
        @SerializedName("mediaFilePath")
        @Expose
        private Object mediaFilePath;
        /**
         * Numeric code whose meaning is left to the calling code. It is null when the key is
         * missing, so switching on it directly would throw.
         */
        @SerializedName("mediaType")
        @Expose
        private Integer mediaType;
        /**
         * Text status, compared as a string; a JSON number here converts to its string form.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("titleAr")
        @Expose
        private String titleAr;
        @SerializedName("titleEn")
        @Expose
        private String titleEn;
        @SerializedName("updatedBy")
        @Expose
        private Integer updatedBy;
        /**
         * The field and its type share the name novaImage. Java keeps type names and variable
         * names in separate namespaces, so both uses resolve. The value is null when the
         * advertisement carries no image object.
         */
        @SerializedName("novaImage")
        @Expose
        private novaImage novaImage;

        public Integer getBrandingID() {
            return brandingID;
        }

        public void setBrandingID(Integer brandingID) {
            this.brandingID = brandingID;
        }

        public Object getAdClickEvent() {
            return adClickEvent;
        }

        public void setAdClickEvent(Object adClickEvent) {
            this.adClickEvent = adClickEvent;
        }

        public Integer getBrandingAdCloseTime() {
            return brandingAdCloseTime;
        }

        public void setBrandingAdCloseTime(Integer brandingAdCloseTime) {
            this.brandingAdCloseTime = brandingAdCloseTime;
        }

        public Integer getBrandingADFrequency() {
            return brandingADFrequency;
        }

        public void setBrandingADFrequency(Integer brandingADFrequency) {
            this.brandingADFrequency = brandingADFrequency;
        }

        public String getDescriptionAr() {
            return descriptionAr;
        }

        public void setDescriptionAr(String descriptionAr) {
            this.descriptionAr = descriptionAr;
        }

        public String getDescriptionEn() {
            return descriptionEn;
        }

        public void setDescriptionEn(String descriptionEn) {
            this.descriptionEn = descriptionEn;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getMediaClickUrl() {
            return mediaClickUrl;
        }

        public void setMediaClickUrl(Object mediaClickUrl) {
            this.mediaClickUrl = mediaClickUrl;
        }

        public Object getMediaFilePath() {
            return mediaFilePath;
        }

        public void setMediaFilePath(Object mediaFilePath) {
            this.mediaFilePath = mediaFilePath;
        }

        public Integer getMediaType() {
            return mediaType;
        }

        public void setMediaType(Integer mediaType) {
            this.mediaType = mediaType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitleAr() {
            return titleAr;
        }

        public void setTitleAr(String titleAr) {
            this.titleAr = titleAr;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public Integer getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(Integer updatedBy) {
            this.updatedBy = updatedBy;
        }

        /**
         * Returns the nested image record or null. Callers reading its path must check for null
         * first.
         */
        public novaImage getNovaImage() {
            return novaImage;
        }

        public void setNovaImage(novaImage novaImage) {
            this.novaImage = novaImage;
        }

        /**
         * Prints every advertisement field. Text fields appear in quotes, Object fields through
         * their own toString, and the nested image through novaImage.toString, or as null when it
         * is absent.
         */
        @Override
        public String toString() {
            return "NovaBrandingAdvertisement{" +
                    "brandingID=" + brandingID +
                    ", adClickEvent=" + adClickEvent +
                    ", brandingAdCloseTime=" + brandingAdCloseTime +
                    ", brandingADFrequency=" + brandingADFrequency +
                    ", descriptionAr='" + descriptionAr + '\'' +
                    ", descriptionEn='" + descriptionEn + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", mediaClickUrl=" + mediaClickUrl +
                    ", mediaFilePath=" + mediaFilePath +
                    ", mediaType=" + mediaType +
                    ", status='" + status + '\'' +
                    ", titleAr='" + titleAr + '\'' +
                    ", titleEn='" + titleEn + '\'' +
                    ", updatedBy=" + updatedBy +
                    ", novaImage=" + novaImage +
                    '}';
        }
    }
}
