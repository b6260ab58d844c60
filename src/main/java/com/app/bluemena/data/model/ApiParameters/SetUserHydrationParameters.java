/*
 * Carries the five string values of a hydration update request: mobile, date, todayConsumption,
 * todayTotal and action. Gson maps each one to a JSON key of the same name. No field is parsed or
 * checked here, so the date format and the numeric text of the two amounts are whatever the caller
 * sets. Under default Gson settings, a field left null is left out of the written JSON.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetUserHydrationParameters {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("todayConsumption")
    @Expose
    private String todayConsumption;

    @SerializedName("todayTotal")
    @Expose
    private String todayTotal;

    @SerializedName("action")
    @Expose
    private String action;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTodayConsumption() {
        return todayConsumption;
    }

    public void setTodayConsumption(String todayConsumption) {
        this.todayConsumption = todayConsumption;
    }

    public String getTodayTotal() {
        return todayTotal;
    }

    public void setTodayTotal(String todayTotal) {
        this.todayTotal = todayTotal;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Concatenates all five fields in declaration order; a null field appears as 'null' inside
        // the quotes.
        return "SetUserHydrationParameters{" +
                "mobile='" + mobile + '\'' +
                ", date='" + date + '\'' +
                ", todayConsumption='" + todayConsumption + '\'' +
                ", todayTotal='" + todayTotal + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
