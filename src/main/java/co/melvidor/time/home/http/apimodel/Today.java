/*
 * Carries the payload that TodayApiServiceInterface.getNowIran emits: year, month, day and day
 * name for Gregorian, Jalali and Hijri calendars, the time of day down to milliseconds, month
 * names, short Gregorian names and an astrological sign. Gson fills each field from the JSON key
 * named in its annotation. Getters and setters only read and write the fields, and clear() resets
 * every field to zero or an empty string.
 */
package co.melvidor.time.home.http.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Today {

    /**
     * Numeric fields are boxed Integers, so a key missing from the JSON leaves them null, and
     * unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("gregorianYear")
    @Expose
    private Integer gregorianYear;
    @SerializedName("gregorianMonth")
    @Expose
    private Integer gregorianMonth;
    @SerializedName("gregorianDay")
    @Expose
    private Integer gregorianDay;
    /**
     * Day names are kept as text exactly as the response sends them; nothing here derives them
     * from the numeric date.
     */
    @SerializedName("gregorianDayName")
    @Expose
    private String gregorianDayName;
    /**
     * Jalali fields follow the same year, month, day and day-name pattern as the Gregorian group,
     * each under its own JSON key.
     */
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
    /**
     * Hijri values are independent fields too; the class performs no conversion between calendars,
     * so agreement with the other two groups rests on the response.
     */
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
    /**
     * There is no combined timestamp, so code wanting one must assemble hour, minute, second and
     * milliSecond itself.
     */
    @SerializedName("hour")
    @Expose
    private Integer hour;
    @SerializedName("minute")
    @Expose
    private Integer minute;
    @SerializedName("second")
    @Expose
    private Integer second;
    @SerializedName("milliSecond")
    @Expose
    private Integer milliSecond;
    /**
     * Month names sit apart from the numeric months they describe; a setter on one does not update
     * the other.
     */
    @SerializedName("jalaliMonthName")
    @Expose
    private String jalaliMonthName;
    @SerializedName("gregorianMonthName")
    @Expose
    private String gregorianMonthName;
    @SerializedName("hijriMonthName")
    @Expose
    private String hijriMonthName;
    /**
     * The Small variants are separate JSON keys alongside gregorianMonthName and gregorianDayName;
     * no shortening happens in this class.
     */
    @SerializedName("gregorianMonthNameSmall")
    @Expose
    private String gregorianMonthNameSmall;
    @SerializedName("gregorianDayNameSmall")
    @Expose
    private String gregorianDayNameSmall;
    /**
     * A plain string with no enumeration or validation constraining its value.
     */
    @SerializedName("astrologicalSign")
    @Expose
    private String astrologicalSign;

    /**
     * Accessors return the stored values directly, including null for keys the JSON omitted.
     */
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

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public Integer getMilliSecond() {
        return milliSecond;
    }

    /**
     * Setters store whatever is given, null included, with no range check.
     */
    public void setMilliSecond(Integer milliSecond) {
        this.milliSecond = milliSecond;
    }

    public String getJalaliMonthName() {
        return jalaliMonthName;
    }

    public void setJalaliMonthName(String jalaliMonthName) {
        this.jalaliMonthName = jalaliMonthName;
    }

    public String getGregorianMonthName() {
        return gregorianMonthName;
    }

    public void setGregorianMonthName(String gregorianMonthName) {
        this.gregorianMonthName = gregorianMonthName;
    }

    public String getHijriMonthName() {
        return hijriMonthName;
    }

    public void setHijriMonthName(String hijriMonthName) {
        this.hijriMonthName = hijriMonthName;
    }

    public String getGregorianMonthNameSmall() {
        return gregorianMonthNameSmall;
    }

    public void setGregorianMonthNameSmall(String gregorianMonthNameSmall) {
        this.gregorianMonthNameSmall = gregorianMonthNameSmall;
    }

    public String getGregorianDayNameSmall() {
        return gregorianDayNameSmall;
    }

    public void setGregorianDayNameSmall(String gregorianDayNameSmall) {
        this.gregorianDayNameSmall = gregorianDayNameSmall;
    }

    public String getAstrologicalSign() {
        return astrologicalSign;
    }

    public void setAstrologicalSign(String astrologicalSign) {
        this.astrologicalSign = astrologicalSign;
    }


    /**
     * Integers are autoboxed from 0 and strings become empty, so after clear() no getter returns
     * null and unboxing cannot throw; a cleared hour of 0 reads the same as midnight, so zero
     * alone cannot show that the object was reset.
     */
    public void clear() {
        this.gregorianYear = 0;
        this.gregorianMonth = 0;
        this.gregorianDay = 0;
        this.gregorianDayName = "";
        this.jalaliYear = 0;
        this.jalaliMonth = 0;
        this.jalaliDay = 0;
        this.jalaliDayName = "";
        this.hijriYear = 0;
        this.hijriMonth = 0;
        this.hijriDay = 0;
        this.hijriDayName = "";
        this.hour = 0;
        this.minute = 0;
        this.second = 0;
        this.milliSecond = 0;
        this.jalaliMonthName = "";
        this.gregorianMonthName = "";
        this.hijriMonthName = "";
        this.gregorianMonthNameSmall = "";
        this.gregorianDayNameSmall = "";
        this.astrologicalSign = "";
    }
}
