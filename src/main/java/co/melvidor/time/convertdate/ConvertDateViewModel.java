/*
 * Holds one conversion result for display: the requested base and date, the list of converted
 * dates, and a lookup from the first date's month to a named zodiac constant.
 */
package co.melvidor.time.convertdate;

import co.melvidor.time.convertdate.http.apimodel.Date;

import java.util.List;

public class ConvertDateViewModel {


    public Integer year;
    public Integer month;
    public Integer day;
    public Integer currentBase;
    public List<Date> dates = null;

    public ConvertDateViewModel(Integer currentBase, Integer year, Integer month, Integer day, List<Date> dates) {

        this.year = year;
        this.month = month;
        this.day = day;
        this.currentBase = currentBase;
        this.dates = dates;
    }

    public String getAstrologicalName() {
        // The month is 1-based: month 1 gives ordinal 0, Aries, and month 12 gives Pisces. A month
        // outside 1 to 12 throws ArrayIndexOutOfBoundsException, and an empty list gives an empty
        // string.
        return (dates.size() > 0) ? AstrogicalMonth.values()[dates.get(0).getMonth() - 1].name : "";
    }

    public void clear() {
    }

    public enum AstrogicalMonth {

        Aries("حَمَل"),
        Taurus("ثَور"),
        Gemini("جَوزا"),
        Cancer("سَرَطان"),
        Leo("اَسَد"),
        Virgo("سُنبُله"),
        Libra("میزان"),
        Scorpio("عَقرب"),
        Sagittarius("قَوس"),
        Capricorn("جَدْی"),
        Aquarius("دَلو"),
        Pisces("حوت");

        /**
         * The display text returned by toString and compared by equalsName; the outer class reads
         * it directly for getAstrologicalName.
         */
        private final String name;

        AstrogicalMonth(String name) {
            this.name = name;
        }

        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
