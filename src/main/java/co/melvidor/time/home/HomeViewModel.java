/*
 * Holds one screen's worth of home data as two inner objects, a calendar snapshot and a quote,
 * both filled from a single long constructor. TodayObject formats its Gregorian, Jalali and Hijri
 * fields into two-line display strings. clear on the outer object blanks both parts in place. All
 * fields are public and mutable, so callers read and overwrite them directly.
 */
package co.melvidor.time.home;

import co.melvidor.time.library.Tools;

public class HomeViewModel {
    /**
     * Built once in the constructor; clear blanks this object's fields but keeps the reference.
     */
    public TodayObject today;
    public QuoteObject quote;

    /**
     * Arguments are positional: the first 22 go to TodayObject in the same order and the last four
     * go to QuoteObject. Swapping two arguments of the same type compiles but mislabels the data.
     */
    public HomeViewModel(Integer GregorianYear, Integer GregorianMonth, Integer GregorianDay, String GregorianDayName, Integer JalaliYear, Integer JalaliMonth, Integer JalaliDay, String JalaliDayName, Integer HijriYear, Integer HijriMonth, Integer HijriDay, String HijriDayName, Integer Hour, Integer Minute, Integer Second, Integer MilliSecond, String JalaliMonthName, String GregorianMonthName, String HijriMonthName, String GregorianMonthNameSmall, String GregorianDayNameSmall, String AstrologicalSign, String QuoteText, String AuthorFullname, String AuthorUrl, String QuoteReference) {
        today = new TodayObject(GregorianYear, GregorianMonth, GregorianDay, GregorianDayName, JalaliYear, JalaliMonth, JalaliDay, JalaliDayName, HijriYear, HijriMonth, HijriDay, HijriDayName, Hour, Minute, Second, MilliSecond, JalaliMonthName, GregorianMonthName, HijriMonthName, GregorianMonthNameSmall, GregorianDayNameSmall, AstrologicalSign);
        quote = new QuoteObject(QuoteText, AuthorFullname, AuthorUrl, QuoteReference);
    }

    /**
     * The null checks let this run even when a caller has set today or quote to null through the
     * public fields.
     */
    public void clear() {
        if (this.today!=null) {
            this.today.clear();
        }
        if (this.quote!=null) {
            this.quote.clear();
        }
    }

    /**
     * An inner (non-static) class, so each instance needs an enclosing HomeViewModel. The
     * formatting methods unbox its Integer fields, so those must be non-null before the methods
     * are called.
     */
    public class TodayObject {
        public Integer GregorianYear;
        public Integer GregorianMonth;
        public Integer GregorianDay;
        public String GregorianDayName;
        public Integer JalaliYear;
        public Integer JalaliMonth;
        public Integer JalaliDay;
        public String JalaliDayName;
        public Integer HijriYear;
        public Integer HijriMonth;
        public Integer HijriDay;
        public String HijriDayName;
        public Integer Hour;
        public Integer Minute;
        public Integer Second;
        public Integer MilliSecond;
        public String JalaliMonthName;
        public String GregorianMonthName;
        public String HijriMonthName;
        public String GregorianMonthNameSmall;
        public String GregorianDayNameSmall;
        public String AstrologicalSign;

        /**
         * Stores every argument as given, with no range checks, so a month of 13 or a null is
         * accepted here and only shows up when formatting.
         */
        public TodayObject(Integer GregorianYear, Integer GregorianMonth, Integer GregorianDay, String GregorianDayName, Integer JalaliYear, Integer JalaliMonth, Integer JalaliDay, String JalaliDayName, Integer HijriYear, Integer HijriMonth, Integer HijriDay, String HijriDayName, Integer Hour, Integer Minute, Integer Second, Integer MilliSecond, String JalaliMonthName, String GregorianMonthName, String HijriMonthName, String GregorianMonthNameSmall, String GregorianDayNameSmall, String AstrologicalSign) {
            this.GregorianYear = GregorianYear;
            this.GregorianMonth = GregorianMonth;
            this.GregorianDay = GregorianDay;
            this.GregorianDayName = GregorianDayName;
            this.JalaliYear = JalaliYear;
            this.JalaliMonth = JalaliMonth;
            this.JalaliDay = JalaliDay;
            this.JalaliDayName = JalaliDayName;
            this.HijriYear = HijriYear;
            this.HijriMonth = HijriMonth;
            this.HijriDay = HijriDay;
            this.HijriDayName = HijriDayName;
            this.Hour = Hour;
            this.Minute = Minute;
            this.Second = Second;
            this.MilliSecond = MilliSecond;
            this.JalaliMonthName = JalaliMonthName;
            this.GregorianMonthName = GregorianMonthName;
            this.HijriMonthName = HijriMonthName;
            this.GregorianMonthNameSmall = GregorianMonthNameSmall;
            this.GregorianDayNameSmall = GregorianDayNameSmall;
            this.AstrologicalSign = AstrologicalSign;
        }

        /**
         * Produces "DayName - Day MonthName Year", a newline, then "Year/MM/DD". Month and day
         * below 10 get a leading zero, so month 3 and day 25 print as "03" and "25"; the year is
         * printed as stored.
         */
        public String getFullGregorianDate() {
            return String.format("%s - %s %s %s", this.GregorianDayName, this.GregorianDay, this.GregorianMonthName, this.GregorianYear) + "\n" + String.format("%s/%s/%s", this.GregorianYear, this.GregorianMonth < 10 ? "0" + this.GregorianMonth : this.GregorianMonth, this.GregorianDay < 10 ? "0" + this.GregorianDay : this.GregorianDay);
        }

        public String getFullJalaliDate() {
            // Uses the same layout as the Gregorian form, but each number string is passed through
            // Tools.ConvertEnglishNumberToPersian. The zero padding is added before conversion, so
            // the leading zero goes through the conversion too.
            return String.format("%s - %s %s %s", this.JalaliDayName, Tools.ConvertEnglishNumberToPersian(this.JalaliDay.toString()), this.JalaliMonthName, Tools.ConvertEnglishNumberToPersian(this.JalaliYear.toString())) + "\n" + String.format("%s/%s/%s", Tools.ConvertEnglishNumberToPersian(this.JalaliYear.toString()), Tools.ConvertEnglishNumberToPersian((this.JalaliMonth < 10 ? "0" + this.JalaliMonth.toString() : this.JalaliMonth.toString())), Tools.ConvertEnglishNumberToPersian((this.JalaliDay < 10 ? "0" + this.JalaliDay.toString() : this.JalaliDay.toString())));
        }

        public String getFullHijriDate() {
            // Mirrors getFullJalaliDate field for field on the Hijri values.
            return String.format("%s - %s %s %s", this.HijriDayName, Tools.ConvertEnglishNumberToPersian(this.HijriDay.toString()), this.HijriMonthName, Tools.ConvertEnglishNumberToPersian(this.HijriYear.toString())) + "\n" + String.format("%s/%s/%s", Tools.ConvertEnglishNumberToPersian(this.HijriYear.toString()), Tools.ConvertEnglishNumberToPersian((this.HijriMonth < 10 ? "0" + this.HijriMonth.toString() : this.HijriMonth.toString())), Tools.ConvertEnglishNumberToPersian((this.HijriDay < 10 ? "0" + this.HijriDay.toString() : this.HijriDay.toString())));
        }

        public String getAstrologicalSign() {
            return this.AstrologicalSign;
        }

        public void clear() {
            // Every Integer becomes 0 and every String becomes empty rather than null, so the
            // formatting methods still run after clearing; a cleared Gregorian date ends in
            // "0/00/00".
            Integer emptyInt =  0;
            this.GregorianYear = emptyInt;
            this.GregorianMonth = emptyInt;
            this.GregorianDay = emptyInt;
            this.GregorianDayName = "";
            this.JalaliYear = emptyInt;
            this.JalaliMonth = emptyInt;
            this.JalaliDay = emptyInt;
            this.JalaliDayName = "";
            this.HijriYear = emptyInt;
            this.HijriMonth = emptyInt;
            this.HijriDay = emptyInt;
            this.HijriDayName = "";
            this.Hour = emptyInt;
            this.Minute = emptyInt;
            this.Second = emptyInt;
            this.MilliSecond = emptyInt;
            this.JalaliMonthName = "";
            this.GregorianMonthName = "";
            this.HijriMonthName = "";
            this.GregorianMonthNameSmall = "";
            this.GregorianDayNameSmall = "";
            this.AstrologicalSign = "";
        }
    }


    /**
     * Inner class like TodayObject; the constructor sets its four strings and clear blanks them.
     */
    public class QuoteObject {
        public String QuoteText;
        public String AuthorFullname;
        public String AuthorUrl;
        public String QuoteReference;

        public QuoteObject(String QuoteText, String AuthorFullname, String AuthorUrl, String QuoteReference) {
            this.QuoteText = QuoteText;
            this.AuthorFullname = AuthorFullname;
            this.AuthorUrl = AuthorUrl;
            this.QuoteReference = QuoteReference;
        }

        public void clear() {
            // Empty strings rather than null, so later equals or length calls on these values do
            // not meet null.
            this.QuoteText = "";
            this.AuthorFullname = "";
            this.AuthorUrl = "";
            this.QuoteReference = "";
        }
    }
}
