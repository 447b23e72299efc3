/*
 * A plain data holder that Gson fills from and writes to JSON for one calendar event: a title, an
 * eventBase value, the same day as year, month, day and day name in the Gregorian, Jalali and
 * Hijri calendars, a holiday flag and a date string. Each @SerializedName gives the JSON key, here
 * identical to the field name, and each @Expose marks the field for a Gson instance built to
 * honour that annotation. The getters and setters do no checking or conversion.
 */
package co.melvidor.time.calendar.http.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {
    @SerializedName("eventTitle")
    @Expose
    private String eventTitle;
    /**
     * Every number and flag is boxed, so a key missing from the JSON leaves the field null rather
     * than 0 or false.
     */
    @SerializedName("eventBase")
    @Expose
    private Integer eventBase;
    @SerializedName("gregorianYear")
    @Expose
    private Integer gregorianYear;
    @SerializedName("gregorianMonth")
    @Expose
    private Integer gregorianMonth;
    @SerializedName("gregorianDay")
    @Expose
    private Integer gregorianDay;
    @SerializedName("gregorianDayName")
    @Expose
    private String gregorianDayName;
    @SerializedName("jalaliYear")
    @Expose
    private Integer jalaliYear;
    @SerializedName("jalaliMonth")
    @Expose
    private Integer jalaliMonth;
    @SerializedName("jalaliDay")
    @Expose
    private Integer jalaliDay;
    @SerializedName("jalaliDayName")
    @Expose
    private String jalaliDayName;
    @SerializedName("hijriYear")
    @Expose
    private Integer hijriYear;
    @SerializedName("hijriMonth")
    @Expose
    private Integer hijriMonth;
    @SerializedName("hijriDay")
    @Expose
    private Integer hijriDay;
    @SerializedName("hijriDayName")
    @Expose
    private String hijriDayName;
    @SerializedName("isHoliday")
    @Expose
    private Boolean isHoliday;
    /**
     * Kept as received; nothing here parses it or checks it against the numeric date fields.
     */
    @SerializedName("eventDateString")
    @Expose
    private String eventDateString;

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public Integer getEventBase() {
        return eventBase;
    }

    public void setEventBase(Integer eventBase) {
        this.eventBase = eventBase;
    }

    public Integer getGregorianYear() {
        return gregorianYear;
    }

    public void setGregorianYear(Integer gregorianYear) {
        this.gregorianYear = gregorianYear;
    }

    public Integer getGregorianMonth() {
        return gregorianMonth;
    }

    public void setGregorianMonth(Integer gregorianMonth) {
        this.gregorianMonth = gregorianMonth;
    }

    public Integer getGregorianDay() {
        return gregorianDay;
    }

    public void setGregorianDay(Integer gregorianDay) {
        this.gregorianDay = gregorianDay;
    }

    public String getGregorianDayName() {
        return gregorianDayName;
    }

    public void setGregorianDayName(String gregorianDayName) {
        this.gregorianDayName = gregorianDayName;
    }

    public Integer getJalaliYear() {
        return jalaliYear;
    }

    public void setJalaliYear(Integer jalaliYear) {
        this.jalaliYear = jalaliYear;
    }

    public Integer getJalaliMonth() {
        return jalaliMonth;
    }

    public void setJalaliMonth(Integer jalaliMonth) {
        this.jalaliMonth = jalaliMonth;
    }

    public Integer getJalaliDay() {
        return jalaliDay;
    }

    public void setJalaliDay(Integer jalaliDay) {
        this.jalaliDay = jalaliDay;
    }

    public String getJalaliDayName() {
        return jalaliDayName;
    }

    public void setJalaliDayName(String jalaliDayName) {
        this.jalaliDayName = jalaliDayName;
    }

    public Integer getHijriYear() {
        return hijriYear;
    }

    public void setHijriYear(Integer hijriYear) {
        this.hijriYear = hijriYear;
    }

    public Integer getHijriMonth() {
        return hijriMonth;
    }

    public void setHijriMonth(Integer hijriMonth) {
        this.hijriMonth = hijriMonth;
    }

    public Integer getHijriDay() {
        return hijriDay;
    }

    public void setHijriDay(Integer hijriDay) {
        this.hijriDay = hijriDay;
    }

    public String getHijriDayName() {
        return hijriDayName;
    }

    public void setHijriDayName(String hijriDayName) {
        this.hijriDayName = hijriDayName;
    }

    /**
     * Returns the boxed value as is; a caller that unboxes it, as in an if test, throws
     * NullPointerException when the JSON had no isHoliday key.
     */
    public Boolean getIsHoliday() {
        return isHoliday;
    }

    public void setIsHoliday(Boolean isHoliday) {
        this.isHoliday = isHoliday;
    }

    public String getEventDateString() {
        return eventDateString;
    }

    public void setEventDateString(String eventDateString) {
        this.eventDateString = eventDateString;
    }

}
