/*
 * Holds the parsed reply of an order-listing call: a status code and message, plus a list of
 * orders. Each order carries a delivery address and line items, and each line item carries a
 * product record. Gson fills every field from the JSON key named in its @SerializedName. Because
 * every field is marked @Expose, Gson reads and writes the same fields whether or not it is told
 * to skip unmarked ones. No method computes or checks a value: getters return the stored
 * references and setters replace them. The toString methods nest, so printing the response prints
 * the whole tree.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level reply object that Gson builds directly from the response body. The nested types are
 * inner classes, not static ones, so code that builds one by hand needs an instance of this class
 * first, as in response.new Datum(). Every nested type also implements Serializable, so the whole
 * parsed tree can go through Java serialization.
 */
public class GetAllOrdersApiResponse implements Serializable {
    /**
     * Status code kept as text exactly as parsed; nothing here checks it, and a JSON number such
     * as 200 arrives as the string "200".
     */
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Orders in the sequence the JSON array lists them. The field stays null when the key is
     * missing or null, so check it before iterating. It is declared as ArrayList rather than List,
     * so Gson creates an ArrayList and both accessors use that concrete type.
     */
    @Expose
    @SerializedName("data")
    ArrayList<Datum> data;
    /**
     * Server text carried alongside code; neither string affects how data is read.
     */
    @Expose
    @SerializedName("message")
    private String message;

    public String  getCode()
    {
        return this.code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String  getMessage()
    {
        return this.message;
    }

    public void  setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response; it returns null when the reply had no data.
     */
    public ArrayList<Datum>  getData()
    {
        return this.data;
    }

    /**
     * Stores the given list reference as is; null is accepted.
     */
    public void setData(ArrayList<Datum> data)
    {
        this.data = data;
    }

    /**
     * Builds a one-line dump by string concatenation, so null fields print as null and string
     * fields are wrapped in single quotes. For example, code "200", no message and an empty list
     * print as GetAllOrdersApiResponse{code='200', message='null', data=[]}, so a null message
     * looks the same as the text null. The data part calls each Datum's toString, which walks into
     * addresses, items and products, so the text grows with every order.
     */
    @Override
    public String toString() {
        return "GetAllOrdersApiResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One delivery address attached to an order. Every field, including coordinates, approval
     * state and the default flag, is held as text or a boxed number exactly as parsed, and any
     * conversion is left to the caller.
     */
    public class Address implements Serializable {
        @Expose
        @SerializedName("addressId")
        private String addressId;
        @Expose
        @SerializedName("addressTitle")
        private String addressTitle;
        @Expose
        @SerializedName("addressType")
        private String addressType;
        @Expose
        @SerializedName("appartmentNumber")
        private String appartmentNumber;
        @Expose
        @SerializedName("buildingNumber")
        private String buildingNumber;
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("companyName")
        private String companyName;
        @Expose
        @SerializedName("default_address")
        private String defaultAddress;
        @Expose
        @SerializedName("district")
        private String district;
        /**
         * Numeric id under the key id, separate from the text addressId under its own key; the two
         * are parsed independently and nothing here ties them together.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * Approval state, status and rejectionReason are plain strings; nothing here maps them to
         * fixed values or checks that they agree.
         */
        @Expose
        @SerializedName("isApproved")
        private String isApproved;
        /**
         * Coordinates arrive as strings, so a caller must parse them. For example,
         * Double.parseDouble on "24.7" gives 24.7, while a null value throws NullPointerException
         * and a blank one throws NumberFormatException.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        /**
         * Nested city object parsed from its own JSON object and held beside the plain city
         * string. The two come from different keys and can disagree, or be null, independently.
         */
        @Expose
        @SerializedName("novaCity")
        private NovaCity novaCity;
        @Expose
        @SerializedName("novaDistrict")
        private NovaDistrict novaDistrict;
        /**
         * Declared with element type Object, so Gson fills it with its generic JSON forms: maps
         * for objects, lists for arrays, Double for numbers, plus String and Boolean. Test each
         * element's type before casting.
         */
        @Expose
        @SerializedName("novaOrderDetails")
        private List<Object> novaOrderDetails;
        @Expose
        @SerializedName("rejectionReason")
        private String rejectionReason;
        @Expose
        @SerializedName("routeNo")
        private String routeNo;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("street")
        private String street;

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

        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddressTitle() {
            return addressTitle;
        }
        public void setAddressTitle(String addressTitle) {
            this.addressTitle = addressTitle;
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

        public String getAddressType() {
            return addressType;
        }
        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }

        public String getCity() {
            return city;
        }
        public void setCity(String city) {
            this.city = city;
        }

        public String getCompanyName() {
            return companyName;
        }
        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }
        public void setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public String getDistrict() {
            return district;
        }
        public void setDistrict(String district) {
            this.district = district;
        }

        public String getIsApproved() {
            return isApproved;
        }
        public void setIsApproved(String isApproved) {
            this.isApproved = isApproved;
        }

        public String getRejectionReason() {
            return rejectionReason;
        }
        public void setRejectionReason(String rejectionReason) {
            this.rejectionReason = rejectionReason;
        }

        public String getRouteNo() {
            return routeNo;
        }
        public void setRouteNo(String routeNo) {
            this.routeNo = routeNo;
        }

        public String getStreet() {
            return street;
        }
        public void setStreet(String street) {
            this.street = street;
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

        public NovaCity getNovaCity() {
            return novaCity;
        }
        public void setNovaCity(NovaCity novaCity) {
            this.novaCity = novaCity;
        }

        public NovaDistrict getNovaDistrict() {
            return novaDistrict;
        }
        public void setNovaDistrict(NovaDistrict novaDistrict) {
            this.novaDistrict = novaDistrict;
        }

        public List<Object> getNovaOrderDetails() {
            return novaOrderDetails;
        }
        public void setNovaOrderDetails(List<Object> novaOrderDetails) {
            this.novaOrderDetails = novaOrderDetails;
        }

        public String getMobile() {
            return mobile;
        }
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Prints every address field in a fixed order that starts with id. novaCity and
         * novaDistrict print through their own toString, and a null one prints as null without
         * failing.
         */
        @Override
        public String toString() {
            return "Address{" +
                    "id=" + id +
                    ", addressId='" + addressId + '\'' +
                    ", status='" + status + '\'' +
                    ", addressTitle='" + addressTitle + '\'' +
                    ", appartmentNumber='" + appartmentNumber + '\'' +
                    ", buildingNumber='" + buildingNumber + '\'' +
                    ", addressType='" + addressType + '\'' +
                    ", city='" + city + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", defaultAddress='" + defaultAddress + '\'' +
                    ", district='" + district + '\'' +
                    ", isApproved='" + isApproved + '\'' +
                    ", rejectionReason='" + rejectionReason + '\'' +
                    ", routeNo='" + routeNo + '\'' +
                    ", street='" + street + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", novaCity=" + novaCity +
                    ", novaDistrict=" + novaDistrict +
                    ", novaOrderDetails=" + novaOrderDetails +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }
    }

    /**
     * One order in the list: invoice and delivery details, totals, recurring settings, the
     * delivery address and its line items. Values are kept as parsed, and no getter derives one
     * field from another.
     */
    public class Datum implements Serializable {
        @Expose
        @SerializedName("productId")
        private Integer productId;
        /**
         * Dispatch dates are stored as raw strings under two keys, deliveryDispatchDate and
         * deliveryDispatchDateStr. Nothing here parses or formats them, so their format is
         * whatever the server sends.
         */
        @Expose
        @SerializedName("deliveryDispatchDate")
        private String deliveryDispatchDate;
        @Expose
        @SerializedName("deliveryDispatchDateStr")
        private String deliveryDispatchDateStr;
        /**
         * A primitive long, unlike the boxed fields around it, so a missing or null key leaves 0
         * rather than null. A caller cannot tell an absent value from a real 0.
         */
        @Expose
        @SerializedName("creationMoment")
        private long creationMoment;
        @Expose
        @SerializedName("orderId")
        private String orderId;
        @Expose
        @SerializedName("orderChannel")
        private String orderChannel;
        @Expose
        @SerializedName("orderStatus")
        private String orderStatus;
        /**
         * The JSON key is delieveryDate and must stay exactly so for this field to fill; the
         * getter and setter use the same spelling.
         */
        @Expose
        @SerializedName("delieveryDate")
        private String delieveryDate;
        @Expose
        @SerializedName("orderDate")
        private String orderDate;
        /**
         * Invoice number read as Long, so values beyond the int range still fit. Gson accepts 12.0
         * here but throws on 12.5 instead of rounding.
         */
        @Expose
        @SerializedName("deliveryInvoiceNumber")
        private Long deliveryInvoiceNumber;
        /**
         * An Integer, so the amount must be a whole number within int range. For example, 150
         * parses but 150.75 makes the whole parse fail, unlike totalCost, which is a Double.
         */
        @Expose
        @SerializedName("deliveryInvoiceAmmount")
        private Integer deliveryInvoiceAmmount;
        @Expose
        @SerializedName("customerMobileNumber")
        private String customerMobileNumber;
        /**
         * Item count as sent; it is not derived from orderItems.size(), so the two can differ.
         */
        @Expose
        @SerializedName("totalNumberOfItems")
        private Integer totalNumberOfItems;
        /**
         * Double total kept as parsed; nothing here sums the line items' totalPrice to produce or
         * check it.
         */
        @Expose
        @SerializedName("totalCost")
        private Double totalCost;
        @Expose
        @SerializedName("recurringFrequency")
        private Integer recurringFrequency;
        /**
         * Typed Object, so its Java type follows the JSON: a number becomes a Double, a quoted
         * value a String and an object a map. Check with instanceof before using it as a number.
         */
        @Expose
        @SerializedName("totalAmount")
        private Object totalAmount;
        @Expose
        @SerializedName("customerprofileid")
        private Integer customerprofileid;
        /**
         * Single nested address object; it is null when the key is absent or null, so check it
         * before reading city or coordinates.
         */
        @Expose
        @SerializedName("address")
        private Address address;
        /**
         * Line items in the sequence of the JSON array; each OrderItem carries its own product
         * record.
         */
        @Expose
        @SerializedName("orderItems")
        private List<OrderItem> orderItems;
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * The two Boolean keys recurringOrder and isRecurringOrder are parsed independently and
         * may differ. Each is boxed and null when missing, so unboxing one into a boolean would
         * throw NullPointerException.
         */
        @Expose
        @SerializedName("recurringOrder")
        private Boolean recurringOrder;
        @Expose
        @SerializedName("isRecurringOrder")
        private Boolean isRecurringOrder;

        /**
         * Returns the raw stored number, or 0 when the reply carried no creationMoment value.
         */
        public long getCreationMoment() {
            return creationMoment;
        }

        public void setCreationMoment(long creationMoment) {
            this.creationMoment = creationMoment;
        }

        public String getDeliveryDispatchDateStr() {
            return deliveryDispatchDateStr;
        }

        public void setDeliveryDispatchDateStr(String deliveryDispatchDateStr) {
            this.deliveryDispatchDateStr = deliveryDispatchDateStr;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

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

        public Long getDeliveryInvoiceNumber() {
            return deliveryInvoiceNumber;
        }

        public void setDeliveryInvoiceNumber(Long deliveryInvoiceNumber) {
            this.deliveryInvoiceNumber = deliveryInvoiceNumber;
        }

        public String getDeliveryDispatchDate() {
            return deliveryDispatchDate;
        }

        public void setDeliveryDispatchDate(String deliveryDispatchDate) {
            this.deliveryDispatchDate = deliveryDispatchDate;
        }

        public Integer getDeliveryInvoiceAmmount() {
            return deliveryInvoiceAmmount;
        }

        public void setDeliveryInvoiceAmmount(Integer deliveryInvoiceAmmount) {
            this.deliveryInvoiceAmmount = deliveryInvoiceAmmount;
        }

        public String getCustomerMobileNumber() {
            return customerMobileNumber;
        }

        public void setCustomerMobileNumber(String customerMobileNumber) {
            this.customerMobileNumber = customerMobileNumber;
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

        public Integer getRecurringFrequency() {
            return recurringFrequency;
        }

        public void setRecurringFrequency(Integer recurringFrequency) {
            this.recurringFrequency = recurringFrequency;
        }

        public Integer getCustomerprofileid() {
            return customerprofileid;
        }

        public void setCustomerprofileid(Integer customerprofileid) {
            this.customerprofileid = customerprofileid;
        }

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Boolean getRecurringOrder() {
            return recurringOrder;
        }

        public void setRecurringOrder(Boolean recurringOrder) {
            this.recurringOrder = recurringOrder;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getDelieveryDate() {
            return delieveryDate;
        }

        public void setDelieveryDate(String delieveryDate) {
            this.delieveryDate = delieveryDate;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        /**
         * Returns whatever object Gson built for totalAmount, with no conversion; the caller
         * decides how to read it.
         */
        public Object getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Object totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Returns the live list, so edits through it change this order; it returns null when the
         * reply had no orderItems.
         */
        public List<OrderItem> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItem> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * Dumps every field of the order, then nests the address and each line item, and each line
         * item nests its product. An order with three items therefore contains three
         * OrderItem{...} blocks, each showing NovaProductDO{...} or null where the product is
         * missing.
         */
        @Override
        public String toString() {
            return "Datum{" +
                    "productId=" + productId +
                    ", deliveryDispatchDate='" + deliveryDispatchDate + '\'' +
                    ", deliveryDispatchDateStr='" + deliveryDispatchDateStr + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", creationMoment=" + creationMoment +
                    ", orderChannel='" + orderChannel + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", delieveryDate='" + delieveryDate + '\'' +
                    ", orderDate='" + orderDate + '\'' +
                    ", deliveryInvoiceNumber=" + deliveryInvoiceNumber +
                    ", deliveryInvoiceAmmount=" + deliveryInvoiceAmmount +
                    ", customerMobileNumber='" + customerMobileNumber + '\'' +
                    ", totalNumberOfItems=" + totalNumberOfItems +
                    ", totalCost=" + totalCost +
                    ", recurringFrequency=" + recurringFrequency +
                    ", totalAmount=" + totalAmount +
                    ", customerprofileid=" + customerprofileid +
                    ", address=" + address +
                    ", orderItems=" + orderItems +
                    ", id=" + id +
                    ", recurringOrder=" + recurringOrder +
                    ", isRecurringOrder=" + isRecurringOrder +
                    '}';
        }
    }

    /**
     * City record nested inside an Address: an id, names under the two keys cityName and
     * cityNameAR, and a plain city string. Each field is filled only from its own key.
     */
    public class NovaCity implements Serializable {
        @Expose
        @SerializedName("cityID")
        private Integer cityID;
        @Expose
        @SerializedName("cityName")
        private String cityName;
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("cityNameAR")
        private String cityNameAR;
        /**
         * Element type Object, so entries arrive as Gson's generic maps, lists, Doubles, Strings
         * or Booleans rather than typed objects.
         */
        @Expose
        @SerializedName("novaAddressHistories")
        private List<Object> novaAddressHistories;

        public Integer getCityID() {
            return cityID;
        }
        public void setCityID(Integer cityID) {
            this.cityID = cityID;
        }

        public String getCityName() {
            return cityName;
        }
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCity() {
            return city;
        }
        public void setCity(String city) {
            this.city = city;
        }

        public String getCityNameAR() {
            return cityNameAR;
        }
        public void setCityNameAR(String cityNameAR) {
            this.cityNameAR = cityNameAR;
        }

        public List<Object> getNovaAddressHistories() {
            return novaAddressHistories;
        }
        public void setNovaAddressHistories(List<Object> novaAddressHistories) {
            this.novaAddressHistories = novaAddressHistories;
        }

        /**
         * Prints the city fields in declaration order. The history list prints through the list's
         * own toString: [] when empty, null when absent.
         */
        @Override
        public String toString() {
            return "NovaCity{" +
                    "cityID=" + cityID +
                    ", cityName='" + cityName + '\'' +
                    ", city='" + city + '\'' +
                    ", cityNameAR='" + cityNameAR + '\'' +
                    ", novaAddressHistories=" + novaAddressHistories +
                    '}';
        }
    }

    /**
     * District record nested inside an Address and shaped like NovaCity: an id, two name keys and
     * a plain district string.
     */
    public class NovaDistrict implements Serializable {
        @Expose
        @SerializedName("districtID")
        private Integer districtID;
        /**
         * active is a boxed Integer, not a Boolean, so a JSON true or false here makes the parse
         * fail. Numeric values are kept as sent, and nothing here interprets them.
         */
        @Expose
        @SerializedName("active")
        private Integer active;
        @Expose
        @SerializedName("districtName")
        private String districtName;
        @Expose
        @SerializedName("districtNameAR")
        private String districtNameAR;
        @Expose
        @SerializedName("district")
        private String district;

        public Integer getDistrictID() {
            return districtID;
        }
        public void setDistrictID(Integer districtID) {
            this.districtID = districtID;
        }

        public Integer getActive() {
            return active;
        }
        public void setActive(Integer active) {
            this.active = active;
        }

        public String getDistrictName() {
            return districtName;
        }
        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDistrictNameAR() {
            return districtNameAR;
        }
        public void setDistrictNameAR(String districtNameAR) {
            this.districtNameAR = districtNameAR;
        }

        public String getDistrict() {
            return district;
        }
        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * Prints the district fields in declaration order and quotes text values, so a null name
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "NovaDistrict{" +
                    "districtID=" + districtID +
                    ", active=" + active +
                    ", districtName='" + districtName + '\'' +
                    ", districtNameAR='" + districtNameAR + '\'' +
                    ", district='" + district + '\'' +
                    '}';
        }
    }

    /**
     * Product snapshot attached to one OrderItem: category and names under paired En and Ar keys,
     * package details, quantity, price and images. Its ids are kept apart from the same-named ids
     * on OrderItem, and nothing here copies or compares them.
     */
    public class NovaProductDO implements Serializable {
        @Expose
        @SerializedName("category")
        private String category;
        @Expose
        @SerializedName("categoryNameEn")
        private String categoryNameEn;
        @Expose
        @SerializedName("categoryNameAr")
        private String categoryNameAr;
        /**
         * The element type comes from GetAllProductsApiResponse, so these entries are parsed with
         * that class's image type, and any change there changes how they are read.
         */
        @Expose
        @SerializedName("novaImageList")
        private List<GetAllProductsApiResponse.NovaImageList> novaImageList;
        @Expose
        @SerializedName("productSize")
        private String productSize;
        @Expose
        @SerializedName("productId")
        private Integer productId;
        @Expose
        @SerializedName("productParentId")
        private Integer productParentId;
        @Expose
        @SerializedName("productHisId")
        private Integer productHisId;
        @Expose
        @SerializedName("productPackageHisId")
        private Integer productPackageHisId;
        @Expose
        @SerializedName("productPackageImageHisId")
        private Integer productPackageImageHisId;
        /**
         * Quantity in the product record, separate from OrderItem.itemQuantity; nothing here keeps
         * the two equal.
         */
        @Expose
        @SerializedName("productQuantity")
        private Integer productQuantity;
        @Expose
        @SerializedName("active")
        private Integer active;
        @Expose
        @SerializedName("skuId")
        private String skuId;
        /**
         * Price as a Double, separate from OrderItem.itemUnitPrice; both are stored as parsed.
         */
        @Expose
        @SerializedName("unitPrice")
        private Double unitPrice;
        @Expose
        @SerializedName("productNameEn")
        private String productNameEn;
        @Expose
        @SerializedName("productNameAr")
        private String productNameAr;
        @Expose
        @SerializedName("productPackageNameEn")
        private String productPackageNameEn;
        @Expose
        @SerializedName("productPackageNameAr")
        private String productPackageNameAr;
        @Expose
        @SerializedName("productPackageDescriptionEn")
        private String productPackageDescriptionEn;
        @Expose
        @SerializedName("productPackageDescriptionAr")
        private String productPackageDescriptionAr;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Stores the image list reference as given, without copying; its getter sits further down
         * with the same list type.
         */
        public void setNovaImageList(List<GetAllProductsApiResponse.NovaImageList> novaImageList) {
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
         * Returns the stored image list itself, or null when the product JSON had no
         * novaImageList.
         */
        public List<GetAllProductsApiResponse.NovaImageList> getNovaImageList() {
            return novaImageList;
        }

        public Integer getProductParentId() {
            return productParentId;
        }

        public void setProductParentId(Integer productParentId) {
            this.productParentId = productParentId;
        }

        /**
         * Dumps every product field in declaration order. The image list's entries print through
         * their own toString from GetAllProductsApiResponse.
         */
        @Override
        public String toString() {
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
     * One line of an order: detail id, item id and SKU, unit price, quantity, line total and the
     * nested product, plus history ids under the same keys NovaProductDO uses.
     */
    public class OrderItem implements Serializable{
        @Expose
        @SerializedName("orderDetailID")
        private Integer orderDetailID;
        @Expose
        @SerializedName("itemId")
        private Integer itemId;
        @Expose
        @SerializedName("skuId")
        private String skuId;
        /**
         * Unit price, quantity and line total are three independent keys, and nothing here
         * multiplies them. An item sent with itemUnitPrice 3.5, itemQuantity 2 and totalPrice 7.0
         * is kept as is, and a mismatched total would be kept too.
         */
        @Expose
        @SerializedName("itemUnitPrice")
        private Double itemUnitPrice;
        @Expose
        @SerializedName("itemQuantity")
        private Integer itemQuantity;
        @Expose
        @SerializedName("totalPrice")
        private Double totalPrice;
        /**
         * Product record for this line; it is null when the JSON omits it, and toString then
         * prints novaProductDO=null.
         */
        @Expose
        @SerializedName("novaProductDO")
        private NovaProductDO novaProductDO;
        @Expose
        @SerializedName("productHisId")
        private Integer productHisId;
        @Expose
        @SerializedName("productPackageHisId")
        private Integer productPackageHisId;
        @Expose
        @SerializedName("productPackageImageHisId")
        private Integer productPackageImageHisId;
        @Expose
        @SerializedName("productParentId")
        private Integer productParentId;

        public Integer getProductParentId() {
            return productParentId;
        }

        public void setProductParentId(Integer productParentId) {
            this.productParentId = productParentId;
        }

        public Integer getOrderDetailID() {
            return orderDetailID;
        }

        public void setOrderDetailID(Integer orderDetailID) {
            this.orderDetailID = orderDetailID;
        }

        public Integer getItemId() {
            return itemId;
        }
        public void setItemId(Integer itemId) {
            this.itemId = itemId;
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

        public NovaProductDO getNovaProductDO() {
            return novaProductDO;
        }
        public void setNovaProductDO(NovaProductDO novaProductDO) {
            this.novaProductDO = novaProductDO;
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

        /**
         * Prints the line fields and nests the product's full dump; a null price or quantity
         * prints as null.
         */
        @Override
        public String toString() {
            return "OrderItem{" +
                    "orderDetailID=" + orderDetailID +
                    ", itemId=" + itemId +
                    ", skuId='" + skuId + '\'' +
                    ", itemUnitPrice=" + itemUnitPrice +
                    ", itemQuantity=" + itemQuantity +
                    ", totalPrice=" + totalPrice +
                    ", novaProductDO=" + novaProductDO +
                    ", productHisId=" + productHisId +
                    ", productPackageHisId=" + productPackageHisId +
                    ", productPackageImageHisId=" + productPackageImageHisId +
                    ", productParentId=" + productParentId +
                    '}';
        }
    }
}
