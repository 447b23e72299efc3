/*
 * Holds one day's times for a city as Gson reads them from the API's JSON: azanMorning, sunrise,
 * azanNoon, sunset, azanNight and midNight. It also keeps the city, province, date and event base
 * that the reply echoes. Every field is a nullable box with a getter and setter. clear sets all
 * thirteen fields to an empty string or zero, so after it no getter returns null.
 */
package co.melvidor.time.ephemeris.http.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ephemeris {

    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("provinceId")
    @Expose
    private Integer provinceId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    /**
     * Year, month and day are stored separately, the same way getEphemeris sends them as separate
     * path segments.
     */
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("eventBase")
    @Expose
    private Integer eventBase;
    /**
     * Each time is kept as text exactly as received. Nothing here parses or checks its format, so
     * readers must handle null until clear runs or when a JSON key is missing.
     */
    @SerializedName("azanMorning")
    @Expose
    private String azanMorning;
    @SerializedName("sunrise")
    @Expose
    private String sunrise;
    @SerializedName("azanNoon")
    @Expose
    private String azanNoon;
    @SerializedName("sunset")
    @Expose
    private String sunset;
    @SerializedName("azanNight")
    @Expose
    private String azanNight;
    @SerializedName("midNight")
    @Expose
    private String midNight;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getEventBase() {
        return eventBase;
    }

    public void setEventBase(Integer eventBase) {
        this.eventBase = eventBase;
    }

    public String getAzanMorning() {
        return azanMorning;
    }

    public void setAzanMorning(String azanMorning) {
        this.azanMorning = azanMorning;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getAzanNoon() {
        return azanNoon;
    }

    public void setAzanNoon(String azanNoon) {
        this.azanNoon = azanNoon;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getAzanNight() {
        return azanNight;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setAzanNight(String azanNight) {
        this.azanNight = azanNight;
    }

    public String getMidNight() {
        return midNight;
    }

    public void setMidNight(String midNight) {
        this.midNight = midNight;
    }

    /**
     * Resets the fields to blank text and zeros instead of null, so code that reads a cleared
     * instance gets empty strings and unboxes ids and dates to 0 without a NullPointerException.
     */
    public void clear(){
        this.azanMorning = "";
        this.sunrise = "";
        this.azanNoon = "";
        this.sunset = "";
        this.azanNight = "";
        this.midNight = "";
        this.eventBase = 0;
        this.year = 0;
        this.month = 0;
        this.day = 0;
        this.cityName = "";
        // After clear, the ids are 0, not null. A caller that tests for "no city" on a cleared
        // instance must therefore compare against 0.
        this.cityId = 0;
        this.provinceId = 0;
    }
}
