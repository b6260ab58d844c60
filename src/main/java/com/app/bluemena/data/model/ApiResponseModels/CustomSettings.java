/*
 * Receives a settings object from JSON through Gson: VAT values, two pairs of message strings,
 * platform and version text, update flags and a payment mode. Fields are only stored and returned,
 * and nothing is derived. An absent key leaves a boxed or String field null and either primitive
 * boolean false.
 */
package com.app.bluemena.data.model.ApiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomSettings {

    /**
     * Boxed, so a missing vatType is null rather than 0; unboxing it into an int throws a
     * NullPointerException.
     */
    @SerializedName("vatType")
    @Expose
    private Integer vatType;

    @SerializedName("vatValue")
    @Expose
    private Double vatValue;

    @SerializedName("message1")
    @Expose
    private String message1;

    @SerializedName("message1Ar")
    @Expose
    private String message1Ar;

    @SerializedName("message2")
    @Expose
    private String message2;

    @SerializedName("message2Ar")
    @Expose
    private String message2Ar;

    @SerializedName("platform")
    @Expose
    private String platform;

    /**
     * The key text is matched exactly, so this field stays null unless the JSON uses this same
     * spelling.
     */
    @SerializedName("versoin")
    @Expose
    private String versoin;

    @SerializedName("service")
    @Expose
    private String service;

    /**
     * Primitive, so an absent update key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("update")
    @Expose
    private boolean update;

    /**
     * Held as a String, not a boolean. Gson stores a JSON true or false here as the text "true" or
     * "false", so callers compare strings; the getter isForceUpdate returns that text.
     */
    @SerializedName("forceUpdate")
    @Expose
    private String forceUpdate;

    /**
     * Primitive like update: false when the key is missing.
     */
    @SerializedName("updateCheck")
    @Expose
    private boolean updateCheck;

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    public Integer getVatType() {
        return vatType;
    }

    public void setVatType(Integer vatType) {
        this.vatType = vatType;
    }

    public Double getVatValue() {
        return vatValue;
    }

    public void setVatValue(Double vatValue) {
        this.vatValue = vatValue;
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public String getMessage1Ar() {
        return message1Ar;
    }

    public void setMessage1Ar(String message1Ar) {
        this.message1Ar = message1Ar;
    }

    public String getMessage2() {
        return message2;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public String getMessage2Ar() {
        return message2Ar;
    }

    public void setMessage2Ar(String message2Ar) {
        this.message2Ar = message2Ar;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersoin() {
        return versoin;
    }

    public void setVersoin(String versoin) {
        this.versoin = versoin;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isUpdateCheck() {
        return updateCheck;
    }

    public void setUpdateCheck(boolean updateCheck) {
        this.updateCheck = updateCheck;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
