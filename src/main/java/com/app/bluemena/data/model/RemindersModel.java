/*
 * A plain holder, filled either by the five-argument constructor or through the no-argument one
 * and the setters. hours and minutes are kept apart from amOrPm, so whether hours counts to 12 or
 * 24 is up to the caller.
 */
package com.app.bluemena.data.model;

/**
 * A water reminder: the time it rings and the request code of its alarm. Stored as Gson JSON.
 */
public class RemindersModel {

    private int hours;
    private int minutes;
    private long dateTimeInMilliSec;
    private String amOrPm;
    /**
     * Each reminder is told apart from others by this code.
     */
    private int requestCode;

    /**
     * Leaves every number at 0 and amOrPm null until the setters run.
     */
    public RemindersModel() {
    }

    public RemindersModel(int hours, int minutes, long dateTimeInMilliSec, String amOrPm, int requestCode) {
        this.hours = hours;
        this.minutes = minutes;
        this.dateTimeInMilliSec = dateTimeInMilliSec;
        this.amOrPm = amOrPm;
        this.requestCode = requestCode;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setDateTimeInMilliSec(long dateTimeInMilliSec) {
        this.dateTimeInMilliSec = dateTimeInMilliSec;
    }

    public String getAmOrPm() {
        return amOrPm;
    }

    public void setAmOrPm(String amOrPm) {
        this.amOrPm = amOrPm;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
