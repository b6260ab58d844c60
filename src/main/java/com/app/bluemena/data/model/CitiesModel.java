/*
 * Maps one city and neighborhood record from JSON into Java fields through Gson: Arabic, English
 * and combined names, an area, a supervisor name and an email, all as strings. Gson fills the
 * fields by reflection using the serialized names, and the getters and setters only read and write
 * those fields, with no checks or conversion.
 */
package com.app.bluemena.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitiesModel {

    /**
     * Gson matches keys exactly, so this field is filled only from a key written as "Serial " with
     * its trailing space; a key without the space leaves it null.
     */
    @SerializedName("Serial ")
    @Expose
    private String serial;
    @SerializedName("City Arabic")
    @Expose
    private String cityArabic;
    @SerializedName("City English")
    @Expose
    private String cityEnglish;
    @SerializedName("City Combined")
    @Expose
    private String cityCombined;
    @SerializedName("Area")
    @Expose
    private String area;
    @SerializedName("Neighborhood Arabic")
    @Expose
    private String neighborhoodArabic;
    /**
     * Like the serial key, this key ends in a space and must match exactly, or the field stays
     * null.
     */
    @SerializedName("Neighborhood English ")
    @Expose
    private String neighborhoodEnglish;
    @SerializedName("Neighborhood Combined")
    @Expose
    private String neighborhoodCombined;
    @SerializedName("Supervisor Name")
    @Expose
    private String supervisorName;
    /**
     * The JSON key "E Mail" comes from this annotation, not from the getEMail and setEMail names,
     * because Gson reads and writes the field directly.
     */
    @SerializedName("E Mail")
    @Expose
    private String eMail;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getCityArabic() {
        return cityArabic;
    }

    public void setCityArabic(String cityArabic) {
        this.cityArabic = cityArabic;
    }

    public String getCityEnglish() {
        return cityEnglish;
    }

    public void setCityEnglish(String cityEnglish) {
        this.cityEnglish = cityEnglish;
    }

    public String getCityCombined() {
        return cityCombined;
    }

    public void setCityCombined(String cityCombined) {
        this.cityCombined = cityCombined;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNeighborhoodArabic() {
        return neighborhoodArabic;
    }

    public void setNeighborhoodArabic(String neighborhoodArabic) {
        this.neighborhoodArabic = neighborhoodArabic;
    }

    public String getNeighborhoodEnglish() {
        return neighborhoodEnglish;
    }

    public void setNeighborhoodEnglish(String neighborhoodEnglish) {
        this.neighborhoodEnglish = neighborhoodEnglish;
    }

    public String getNeighborhoodCombined() {
        return neighborhoodCombined;
    }

    public void setNeighborhoodCombined(String neighborhoodCombined) {
        this.neighborhoodCombined = neighborhoodCombined;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

}
