// Calendar arithmetic for the API stand-in: one civil day seen as Jalali, Gregorian and Hijri
// (Umm al-Qura) dates in the app's fixed GMT+03:30 zone, with Persian names from icu4j.
package stubs.server;

import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

final class Dates {
    static final int JALALI = 0;
    static final int GREGORIAN = 1;
    static final int HIJRI = 2;
    static final String[] TYPE_NAMES = {"jalali", "gregorian", "hijri"};
    static final ZoneOffset OFFSET = ZoneOffset.ofHoursMinutes(3, 30);
    static final TimeZone ZONE = TimeZone.getTimeZone("GMT+03:30");
    static final long DAY_MILLIS = 86_400_000L;

    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");
    private static final ULocale ISLAMIC = new ULocale("fa_IR@calendar=islamic-umalqura");
    private static final ULocale FARSI = new ULocale("fa");
    private static final String[] SIGNS = {"حمل", "ثور", "جوزا", "سرطان", "اسد", "سنبله",
            "میزان", "عقرب", "قوس", "جدی", "دلو", "حوت"};
    private static final String[][] MONTHS = new String[3][];
    private static final String[] WEEKDAYS;
    private static final String[] WEEKDAYS_NARROW;
    private static final String[] WEEKDAYS_EN_SHORT;
    private static final String[] MONTHS_EN_SHORT;

    static {
        for (int base = 0; base < 3; base++) {
            MONTHS[base] = new DateFormatSymbols(newCalendar(base), FARSI)
                    .getMonths(DateFormatSymbols.STANDALONE, DateFormatSymbols.WIDE);
        }
        DateFormatSymbols farsi = new DateFormatSymbols(newCalendar(GREGORIAN), FARSI);
        WEEKDAYS = farsi.getWeekdays(DateFormatSymbols.STANDALONE, DateFormatSymbols.WIDE);
        WEEKDAYS_NARROW = farsi.getWeekdays(DateFormatSymbols.STANDALONE, DateFormatSymbols.NARROW);
        DateFormatSymbols english = new DateFormatSymbols(newCalendar(GREGORIAN), ULocale.ENGLISH);
        WEEKDAYS_EN_SHORT = english.getShortWeekdays();
        MONTHS_EN_SHORT = english.getShortMonths();
    }

    private Dates() {
    }

    /** The current instant: system property stub.now (ISO instant) if set, else the clock. */
    static Instant now() {
        String fixed = System.getProperty("stub.now");
        if (fixed == null || fixed.isBlank()) {
            return Instant.now();
        }
        try {
            return Instant.parse(fixed.trim());
        } catch (DateTimeParseException e) {
            throw new IllegalStateException("stub.now is not an ISO instant: " + fixed, e);
        }
    }

    static Calendar newCalendar(int base) {
        return switch (base) {
            case JALALI -> Calendar.getInstance(ZONE, PERSIAN);
            case GREGORIAN -> new GregorianCalendar(ZONE, ULocale.ROOT);
            case HIJRI -> Calendar.getInstance(ZONE, ISLAMIC);
            default -> throw new IllegalArgumentException("unknown calendar base " + base);
        };
    }

    /** Noon (+03:30) of the given date, or IllegalArgumentException if the date does not exist. */
    static long noonOf(int base, int year, int month, int day) {
        if (year < 1 || month < 1 || month > 12 || day < 1) {
            throw new IllegalArgumentException("no such date " + year + "/" + month + "/" + day);
        }
        Calendar cal = newCalendar(base);
        cal.clear();
        cal.setLenient(false);
        cal.set(year, month - 1, day, 12, 0, 0);
        try {
            return cal.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("no such date " + year + "/" + month + "/" + day, e);
        }
    }

    /** Noon (+03:30) of the civil day that holds the given instant. */
    static long noonOfDay(Instant instant) {
        long local = instant.toEpochMilli() + OFFSET.getTotalSeconds() * 1000L;
        return Math.floorDiv(local, DAY_MILLIS) * DAY_MILLIS + DAY_MILLIS / 2
                - OFFSET.getTotalSeconds() * 1000L;
    }

    static String monthName(int base, int month) {
        return MONTHS[base][month - 1];
    }

    /** Persian weekday name; dayOfWeek is icu4j's 1 (Sunday) .. 7 (Saturday). */
    static String weekdayName(int dayOfWeek) {
        return WEEKDAYS[dayOfWeek];
    }

    static String weekdayNarrow(int dayOfWeek) {
        return WEEKDAYS_NARROW[dayOfWeek];
    }

    static String weekdayEnglishShort(int dayOfWeek) {
        return WEEKDAYS_EN_SHORT[dayOfWeek];
    }

    static String monthEnglishShort(int month) {
        return MONTHS_EN_SHORT[month - 1];
    }

    /** Zodiac sign of a Jalali month (the Persian months follow the signs). */
    static String sign(int jalaliMonth) {
        return SIGNS[jalaliMonth - 1];
    }

    /** The number written with Persian digits. */
    static String persianDigits(int number) {
        StringBuilder out = new StringBuilder();
        for (char c : Integer.toString(number).toCharArray()) {
            out.append(Character.isDigit(c) ? (char) ('۰' + (c - '0')) : c);
        }
        return out.toString();
    }

    /** One civil day (given by any instant in it) seen in the three calendars. */
    static final class Day {
        final long millis;
        private final Calendar[] cals = new Calendar[3];

        Day(long millis) {
            this.millis = millis;
            for (int base = 0; base < 3; base++) {
                cals[base] = newCalendar(base);
                cals[base].setTimeInMillis(millis);
            }
        }

        Day next() {
            return new Day(millis + DAY_MILLIS);
        }

        int year(int base) {
            return cals[base].get(Calendar.EXTENDED_YEAR);
        }

        int month(int base) {
            return cals[base].get(Calendar.MONTH) + 1;
        }

        int day(int base) {
            return cals[base].get(Calendar.DAY_OF_MONTH);
        }

        int monthLength(int base) {
            return cals[base].getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        int dayOfYear(int base) {
            return cals[base].get(Calendar.DAY_OF_YEAR);
        }

        int yearLength(int base) {
            return cals[base].getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        boolean leapYear(int base) {
            return yearLength(base) == (base == HIJRI ? 355 : 366);
        }

        /** icu4j weekday: 1 = Sunday .. 7 = Saturday. */
        int weekday() {
            return cals[JALALI].get(Calendar.DAY_OF_WEEK);
        }

        /** Column in a Saturday-first week: Saturday 0 .. Friday 6. */
        int column() {
            return weekday() % 7;
        }

        boolean sameDay(Day other) {
            return year(GREGORIAN) == other.year(GREGORIAN) && dayOfYear(GREGORIAN) == other.dayOfYear(GREGORIAN);
        }

        /** "day monthName year" in the given calendar, e.g. "1 فروردین 1403". */
        String text(int base) {
            return day(base) + " " + monthName(base, month(base)) + " " + year(base);
        }
    }
}
