/*
 * Maps the JSON reply to an order-creation call into Java objects through Gson reflection. The top
 * level holds a code, a message and a Data object. Data carries the order fields, one Address and
 * a list of OrderItem, and Address points in turn to a NovaCity and a NovaDistrict. No method
 * computes, validates or links values, so each field holds exactly what the JSON held, and an
 * absent key leaves its field null. The nested types are non-static inner classes, so creating one
 * with new in Java code needs an enclosing CreateOrderApiResponse instance, as in response.new
 * Data().
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateOrderApiResponse {

    /**
     * The status code is kept as a String, so callers compare it as text; a numeric JSON code is
     * still read into this field as its literal digits by Gson's string handling.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key or carries null there, so callers check it before
     * reading the order.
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
     * The order's address as the server returns it. Several members are typed Object, so under its
     * default settings Gson fills them with whatever JSON type arrives: a String, a Double for any
     * number, a Boolean, a map for an object or a list for an array. Callers check the runtime
     * type before casting.
     */
    public class Address {

        @SerializedName("addressId")
        @Expose
        private String addressId;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("addressTitle")
        @Expose
        private Object addressTitle;
        /**
         * The key string appartmentNumber must match the JSON exactly; changing it here stops the
         * value from being read, and the field stays null.
         */
        @SerializedName("appartmentNumber")
        @Expose
        private String appartmentNumber;
        @SerializedName("buildingNumber")
        @Expose
        private String buildingNumber;
        @SerializedName("addressType")
        @Expose
        private Object addressType;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("companyName")
        @Expose
        private Object companyName;
        /**
         * The JSON key default_address differs from the Java field name; the annotation, not the
         * field name, decides which key is read.
         */
        @SerializedName("default_address")
        @Expose
        private Object defaultAddress;
        @SerializedName("district")
        @Expose
        private String district;
        /**
         * Untyped, so a JSON true arrives as a Boolean and a JSON 1 as the Double 1.0; test the
         * type before treating it as a flag.
         */
        @SerializedName("isApproved")
        @Expose
        private Object isApproved;
        @SerializedName("rejectionReason")
        @Expose
        private Object rejectionReason;
        @SerializedName("routeNo")
        @Expose
        private Object routeNo;
        @SerializedName("street")
        @Expose
        private String street;
        /**
         * Latitude and longitude arrive as Object, so a numeric coordinate comes back as a Double
         * and a quoted one as a String; convert after checking which one it is.
         */
        @SerializedName("latitude")
        @Expose
        private Object latitude;
        @SerializedName("longitude")
        @Expose
        private Object longitude;
        @SerializedName("updatedBy")
        @Expose
        private Object updatedBy;
        @SerializedName("updatedMoment")
        @Expose
        private Object updatedMoment;
        /**
         * A nested object parsed into NovaCity, null when the key is missing; it is independent of
         * the plain city string above, and nothing here keeps the two in step.
         */
        @SerializedName("novaCity")
        @Expose
        private NovaCity novaCity;
        /**
         * Like novaCity: parsed into NovaDistrict, null when absent, and not checked against the
         * district string.
         */
        @SerializedName("novaDistrict")
        @Expose
        private NovaDistrict novaDistrict;
        /**
         * Typed Object, unlike customerMobileNumber in Data, so its runtime type depends on the
         * JSON token that arrives.
         */
        @SerializedName("mobile")
        @Expose
        private Object mobile;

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

        public Object getAddressTitle() {
            return addressTitle;
        }

        public void setAddressTitle(Object addressTitle) {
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

        public Object getAddressType() {
            return addressType;
        }

        public void setAddressType(Object addressType) {
            this.addressType = addressType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(Object defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public Object getIsApproved() {
            return isApproved;
        }

        public void setIsApproved(Object isApproved) {
            this.isApproved = isApproved;
        }

        public Object getRejectionReason() {
            return rejectionReason;
        }

        public void setRejectionReason(Object rejectionReason) {
            this.rejectionReason = rejectionReason;
        }

        public Object getRouteNo() {
            return routeNo;
        }

        public void setRouteNo(Object routeNo) {
            this.routeNo = routeNo;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(Object updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Object getUpdatedMoment() {
            return updatedMoment;
        }

        public void setUpdatedMoment(Object updatedMoment) {
            this.updatedMoment = updatedMoment;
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

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

    }

    /**
     * The created order itself. Money and count fields are boxed numbers that are null when
     * absent, so unboxing them into primitives throws a NullPointerException. Gson rejects the
     * whole reply if a JSON number does not fit its declared type, for example a fractional or
     * too-large value under an Integer field.
     */
    public class Data {

        @SerializedName("orderId")
        @Expose
        private String orderId;
        @SerializedName("orderChannel")
        @Expose
        private String orderChannel;
        /**
         * The key text delieveryDate is matched exactly; the value is untyped, so a date string
         * arrives as a String and a JSON null stays null.
         */
        @SerializedName("delieveryDate")
        @Expose
        private Object delieveryDate;
        @SerializedName("discount")
        @Expose
        private Object discount;
        @SerializedName("discountIfAny")
        @Expose
        private Object discountIfAny;
        @SerializedName("driverName")
        @Expose
        private Object driverName;
        /**
         * Untyped like the address flags; a JSON boolean arrives as a Boolean and a number as a
         * Double, so callers check the type before using it as a condition.
         */
        @SerializedName("isCancel")
        @Expose
        private Object isCancel;
        @SerializedName("orderDate")
        @Expose
        private String orderDate;
        @SerializedName("orderStatus")
        @Expose
        private String orderStatus;
        @SerializedName("deliveryPersonName")
        @Expose
        private Object deliveryPersonName;
        @SerializedName("deliveryDispatchDate")
        @Expose
        private Object deliveryDispatchDate;
        /**
         * Long, so invoice numbers beyond the Integer range still fit; a number past the Long
         * range or with a fraction fails the parse.
         */
        @SerializedName("deliveryInvoiceNumber")
        @Expose
        private Long deliveryInvoiceNumber;
        /**
         * Integer, so an amount with a fractional part such as 12.5 makes Gson throw instead of
         * rounding; only whole values within int range load.
         */
        @SerializedName("deliveryInvoiceAmmount")
        @Expose
        private Integer deliveryInvoiceAmmount;
        @SerializedName("escalationLevel")
        @Expose
        private Object escalationLevel;
        @SerializedName("baseRecurringOrderId")
        @Expose
        private Integer baseRecurringOrderId;
        @SerializedName("customerMobileNumber")
        @Expose
        private String customerMobileNumber;
        @SerializedName("rating")
        @Expose
        private Object rating;
        /**
         * The item count as sent; nothing here checks it against orderItems.size().
         */
        @SerializedName("totalNumberOfItems")
        @Expose
        private Integer totalNumberOfItems;
        @SerializedName("totalCost")
        @Expose
        private Double totalCost;
        @SerializedName("recurringFrequency")
        @Expose
        private Integer recurringFrequency;
        /**
         * Untyped, unlike totalCost; under Gson's default handling a numeric value here comes back
         * as a Double and a quoted one as a String, and nothing ties it to totalCost.
         */
        @SerializedName("totalAmount")
        @Expose
        private Object totalAmount;
        /**
         * The key customerprofileid is all lower case; the annotation must keep that exact casing
         * for the value to load.
         */
        @SerializedName("customerprofileid")
        @Expose
        private Integer customerprofileid;
        @SerializedName("address")
        @Expose
        private Address address;
        /**
         * Starts null and stays null when the key is absent or null, so callers check it before
         * iterating; when the key is present, Gson builds the list element by element as
         * OrderItem.
         */
        @SerializedName("orderItems")
        @Expose
        private List<OrderItem> orderItems = null;
        /**
         * The Integer id is held beside the String orderId; the two come from different keys, and
         * nothing here links them.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * recurringOrder and isRecurringOrder map to two separate keys and are read independently;
         * either can be null, and they are not reconciled.
         */
        @SerializedName("recurringOrder")
        @Expose
        private Boolean recurringOrder;
        @SerializedName("isRecurringOrder")
        @Expose
        private Boolean isRecurringOrder;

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

        public Object getDelieveryDate() {
            return delieveryDate;
        }

        public void setDelieveryDate(Object delieveryDate) {
            this.delieveryDate = delieveryDate;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public Object getDiscountIfAny() {
            return discountIfAny;
        }

        public void setDiscountIfAny(Object discountIfAny) {
            this.discountIfAny = discountIfAny;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(Object isCancel) {
            this.isCancel = isCancel;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Object getDeliveryPersonName() {
            return deliveryPersonName;
        }

        public void setDeliveryPersonName(Object deliveryPersonName) {
            this.deliveryPersonName = deliveryPersonName;
        }

        public Object getDeliveryDispatchDate() {
            return deliveryDispatchDate;
        }

        public void setDeliveryDispatchDate(Object deliveryDispatchDate) {
            this.deliveryDispatchDate = deliveryDispatchDate;
        }

        public Long getDeliveryInvoiceNumber() {
            return deliveryInvoiceNumber;
        }

        public void setDeliveryInvoiceNumber(Long deliveryInvoiceNumber) {
            this.deliveryInvoiceNumber = deliveryInvoiceNumber;
        }

        public Integer getDeliveryInvoiceAmmount() {
            return deliveryInvoiceAmmount;
        }

        public void setDeliveryInvoiceAmmount(Integer deliveryInvoiceAmmount) {
            this.deliveryInvoiceAmmount = deliveryInvoiceAmmount;
        }

        public Object getEscalationLevel() {
            return escalationLevel;
        }

        public void setEscalationLevel(Object escalationLevel) {
            this.escalationLevel = escalationLevel;
        }

        public Integer getBaseRecurringOrderId() {
            return baseRecurringOrderId;
        }

        public void setBaseRecurringOrderId(Integer baseRecurringOrderId) {
            this.baseRecurringOrderId = baseRecurringOrderId;
        }

        public String getCustomerMobileNumber() {
            return customerMobileNumber;
        }

        public void setCustomerMobileNumber(String customerMobileNumber) {
            this.customerMobileNumber = customerMobileNumber;
        }

        public Object getRating() {
            return rating;
        }

        public void setRating(Object rating) {
            this.rating = rating;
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

        public Object getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Object totalAmount) {
            this.totalAmount = totalAmount;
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

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * Data; it may be null.
         */
        public List<OrderItem> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItem> orderItems) {
            this.orderItems = orderItems;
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

        /**
         * Returns a Boolean that is null when the key was absent, so using it directly in an if or
         * a negation throws a NullPointerException.
         */
        public Boolean getIsRecurringOrder() {
            return isRecurringOrder;
        }

        public void setIsRecurringOrder(Boolean isRecurringOrder) {
            this.isRecurringOrder = isRecurringOrder;
        }

    }

    /**
     * A city record nested under an address, carrying an id, names and a history list; every field
     * is null when its key is missing.
     */
    public class NovaCity {

        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("cityID")
        @Expose
        private Integer cityID;
        @SerializedName("cityName")
        @Expose
        private String cityName;
        /**
         * cityNameAR loads only from its own key and is null unless the JSON sends it; there is no
         * fallback to cityName.
         */
        @SerializedName("cityNameAR")
        @Expose
        private String cityNameAR;
        @Expose
        private List<Object> novaAddressHistories = null;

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

        /**
         * Returns the stored list itself, not a copy, so changes through it affect this NovaCity.
         */
        public List<Object> getNovaAddressHistories() {
            return novaAddressHistories;
        }

        public void setNovaAddressHistories(List<Object> novaAddressHistories) {
            this.novaAddressHistories = novaAddressHistories;
        }

    }

    /**
     * A district record nested under an address. The active member is an Integer, not a Boolean,
     * so callers compare it as a number and handle null when the key is missing.
     */
    public class NovaDistrict {

        @SerializedName("active")
        @Expose
        private Integer active;
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("districtID")
        @Expose
        private Integer districtID;
        @SerializedName("districtName")
        @Expose
        private String districtName;
        /**
         * districtNameAR loads only from its own key and is not derived from districtName.
         */
        @SerializedName("districtNameAR")
        @Expose
        private String districtNameAR;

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

    }

    /**
     * One line of the order. Unit price, quantity and total price are stored as sent, and the
     * class does no arithmetic: 2 items at 1.5 show a totalPrice of 3.0 only if the server sent
     * 3.0.
     */
    public class OrderItem {

        @SerializedName("itemId")
        @Expose
        private Integer itemId;
        @SerializedName("skuId")
        @Expose
        private String skuId;
        @SerializedName("itemName")
        @Expose
        private String itemName;
        /**
         * A binary Double, so sums of prices can pick up tiny errors, as 0.1 + 0.2 gives
         * 0.30000000000000004; round before displaying totals.
         */
        @SerializedName("itemUnitPrice")
        @Expose
        private Double itemUnitPrice;
        /**
         * itemQuantity is an Integer filled from the itemQuantity key, while the Object field
         * quantity below comes from a separate quantity key; the two are not linked.
         */
        @SerializedName("itemQuantity")
        @Expose
        private Integer itemQuantity;
        @SerializedName("totalPrice")
        @Expose
        private Double totalPrice;
        @SerializedName("orderDetailID")
        @Expose
        private Integer orderDetailID;
        @SerializedName("quantity")
        @Expose
        private Object quantity;

        public Integer getOrderDetailID() {
            return orderDetailID;
        }

        public void setOrderDetailID(Integer orderDetailID) {
            this.orderDetailID = orderDetailID;
        }

        public Object getQuantity() {
            return quantity;
        }

        public void setQuantity(Object quantity) {
            this.quantity = quantity;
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

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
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

    }


}
