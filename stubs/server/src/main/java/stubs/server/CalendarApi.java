// Calendar endpoints of the API stand-in: month grid with events, date conversion, current time.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Dates.GREGORIAN;
import static stubs.server.Dates.HIJRI;
import static stubs.server.Dates.JALALI;
import static stubs.server.Json.obj;

final class CalendarApi {
    private final List<StubData.Occasion> occasions;

    CalendarApi(StubData data) {
        this.occasions = data.occasions;
    }

    /**
     * GET v3/calendar/{year}/{month}/{day}/{base1}/{base2}/{base3}: the Jalali month as a
     * Saturday-first grid padded with disabled days of the neighbour months. Month 0 means the
     * current month; year 0 the current year.
     */
    Map<String, Object> month(Call call, int year, int month, int day, int base1, int base2, int base3) {
        int[] bases = {base1, base2, base3};
        for (int base : bases) {
            if (base < 0 || base > 2) {
                throw new Json.ApiError(400, "base must be 0 (Jalali), 1 (Gregorian) or 2 (Hijri): " + base);
            }
        }
        Dates.Day today = new Dates.Day(Dates.noonOfDay(Dates.now()));
        if (month == 0) {
            year = today.year(JALALI);
            month = today.month(JALALI);
        } else if (year == 0) {
            year = today.year(JALALI);
        }
        if (month < 1 || month > 12 || year < 1) {
            throw new Json.ApiError(400, "no such Jalali month: " + year + "/" + month);
        }
        Dates.Day first = new Dates.Day(Dates.noonOf(JALALI, year, month, 1));
        int length = first.monthLength(JALALI);
        int leading = first.column();
        int cells = (leading + length + 6) / 7 * 7;

        List<Map<String, Object>> dayList = new ArrayList<>();
        List<Map<String, Object>> eventList = new ArrayList<>();
        List<Set<List<Integer>>> months = List.of(new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashSet<>());
        Dates.Day cell = new Dates.Day(first.millis - leading * Dates.DAY_MILLIS);
        for (int i = 0; i < cells; i++, cell = cell.next()) {
            boolean enabled = i >= leading && i < leading + length;
            List<StubData.Occasion> found = occasionsOn(cell);
            if (enabled) {
                for (int base = 0; base < 3; base++) {
                    months.get(base).add(List.of(cell.year(base), cell.month(base)));
                }
                for (StubData.Occasion occasion : found) {
                    eventList.add(event(cell, occasion));
                }
            }
            dayList.add(obj(
                    "column_index", i % 7,
                    "enabled", enabled,
                    "index_in_base1", cell.day(base1),
                    "index_in_base2", cell.day(base2),
                    "index_in_base3", cell.day(base3),
                    "is_holiday", found.stream().anyMatch(StubData.Occasion::holiday),
                    "is_today", enabled && cell.sameDay(today),
                    "is_weekend", cell.column() == 6,
                    "row_index", i / 7));
        }

        List<Map<String, Object>> details = new ArrayList<>();
        for (int base = 0; base < 3; base++) {
            List<Map<String, Object>> monthList = new ArrayList<>();
            Set<Integer> years = new LinkedHashSet<>();
            for (List<Integer> yearMonth : months.get(base)) {
                monthList.add(obj(
                        "month_index", yearMonth.get(1),
                        "month_title", Dates.monthName(base, yearMonth.get(1)),
                        "object_name", "month",
                        "year", yearMonth.get(0)));
                years.add(yearMonth.get(0));
            }
            details.add(obj(
                    "base", base,
                    "month_list", monthList,
                    "object_name", "calendar_detail",
                    "year_list", new ArrayList<>(years)));
        }
        boolean currentMonth = today.year(JALALI) == year && today.month(JALALI) == month;
        int shownDay = day >= 1 && day <= length ? day : currentMonth ? today.day(JALALI) : 1;
        Map<String, Object> data = obj(
                "base1", base1,
                "base2", base2,
                "base3", base3,
                "calendar_detail_list", details,
                "created_date", Json.timestamp(),
                "day", shownDay,
                "day_list", dayList,
                "event_list", eventList,
                "month", month,
                "year", year);
        return Json.envelope(call, "calendar", data);
    }

    /** Occasions falling on the day; a Hijri "day 30" occasion falls on day 29 of a 29-day month. */
    List<StubData.Occasion> occasionsOn(Dates.Day day) {
        List<StubData.Occasion> found = new ArrayList<>();
        for (StubData.Occasion occasion : occasions) {
            int base = occasion.base();
            boolean sameMonth = day.month(base) == occasion.month();
            boolean sameDay = day.day(base) == occasion.day()
                    || (base == HIJRI && occasion.day() == 30 && day.day(base) == 29 && day.monthLength(base) == 29);
            if (sameMonth && sameDay) {
                found.add(occasion);
            }
        }
        return found;
    }

    private Map<String, Object> event(Dates.Day day, StubData.Occasion occasion) {
        return obj(
                "base", occasion.base(),
                "date_string", day.text(occasion.base()),
                "gregorian_day", day.day(GREGORIAN),
                "gregorian_day_name", Dates.weekdayName(day.weekday()),
                "gregorian_month", day.month(GREGORIAN),
                "gregorian_year", day.year(GREGORIAN),
                "hijri_day", day.day(HIJRI),
                "hijri_day_name", Dates.weekdayName(day.weekday()),
                "hijri_month", day.month(HIJRI),
                "hijri_year", day.year(HIJRI),
                "id", occasions.indexOf(occasion) + 1,
                "is_holiday", occasion.holiday(),
                "jalali_day", day.day(JALALI),
                "jalali_day_name", Dates.weekdayName(day.weekday()),
                "jalali_month", day.month(JALALI),
                "jalali_year", day.year(JALALI),
                "title", occasion.title());
    }

    /**
     * POST v3/time/convert with {"current_base","year","month","day"}: the date in the three
     * calendars (Jalali, Gregorian, Hijri, in that order). A date that does not exist is a 400.
     */
    Map<String, Object> convert(Call call) {
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(call.body() == null ? "" : call.body());
            if (!parsed.isJsonObject()) {
                throw new Json.ApiError(400, "body must be a JSON object");
            }
            body = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Json.ApiError(400, "body is not valid JSON");
        }
        int base = intField(body, "current_base");
        int year = intField(body, "year");
        int month = intField(body, "month");
        int day = intField(body, "day");
        if (base < 0 || base > 2) {
            throw new Json.ApiError(400, "current_base must be 0 (Jalali), 1 (Gregorian) or 2 (Hijri)");
        }
        Dates.Day date;
        try {
            date = new Dates.Day(Dates.noonOf(base, year, month, day));
        } catch (IllegalArgumentException e) {
            throw new Json.ApiError(400, "تاریخ وارد شده معتبر نیست: " + year + "/" + month + "/" + day
                    + " (" + Dates.TYPE_NAMES[base] + ")");
        }
        List<Map<String, Object>> dateList = new ArrayList<>();
        for (int b = 0; b < 3; b++) {
            int passed = date.dayOfYear(b);
            int left = date.yearLength(b) - passed;
            dateList.add(obj(
                    "astrological_sign", Dates.sign(date.month(JALALI)),
                    "date_type", Dates.TYPE_NAMES[b],
                    "day", date.day(b),
                    "day_title", Dates.weekdayName(date.weekday()),
                    "day_utf8", Dates.persianDigits(date.day(b)),
                    "intervals", "روز " + passed + " سال، " + left + " روز مانده",
                    "is_leap_year", date.leapYear(b),
                    "month", date.month(b),
                    "month_title", Dates.monthName(b, date.month(b)),
                    "month_utf8", Dates.persianDigits(date.month(b)),
                    "year", date.year(b),
                    "year_utf8", Dates.persianDigits(date.year(b))));
        }
        Map<String, Object> data = obj(
                "currrent_base", base,
                "date_list", dateList,
                "day", day,
                "month", month,
                "object_name", "convert",
                "year", year);
        Map<String, Object> envelope = Json.envelope(call, "convert", data);
        envelope.put("error", obj("error_code", 0, "error_message", ""));
        return envelope;
    }

    private static int intField(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value instanceof JsonPrimitive primitive && primitive.isNumber()) {
            double number = primitive.getAsDouble();
            if (number == Math.rint(number) && Math.abs(number) < 1_000_000) {
                return (int) number;
            }
        }
        throw new Json.ApiError(400, "field " + name + " must be an integer");
    }

    /** GET v3/time/now: now in +03:30 as Jalali, Gregorian and Hijri dates plus the clock time. */
    Map<String, Object> now(Call call) {
        Instant now = Dates.now();
        OffsetDateTime local = OffsetDateTime.ofInstant(now, Dates.OFFSET);
        Dates.Day today = new Dates.Day(Dates.noonOfDay(now));
        int weekday = today.weekday();
        Map<String, Object> gregorian = obj(
                "day", today.day(GREGORIAN),
                "day_title", Dates.weekdayName(weekday),
                "day_name_small", Dates.weekdayEnglishShort(weekday),
                "month", today.month(GREGORIAN),
                "month_name", Dates.monthName(GREGORIAN, today.month(GREGORIAN)),
                "month_name_small", Dates.monthEnglishShort(today.month(GREGORIAN)),
                "object_name", "gregorian",
                "year", today.year(GREGORIAN));
        Map<String, Object> hijri = obj(
                "day", today.day(HIJRI),
                "day_name", Dates.weekdayName(weekday),
                "day_name_small", Dates.weekdayNarrow(weekday),
                "month", today.month(HIJRI),
                "month_name", Dates.monthName(HIJRI, today.month(HIJRI)),
                "month_name_small", Dates.monthName(HIJRI, today.month(HIJRI)),
                "object_name", "hijri",
                "year", today.year(HIJRI));
        Map<String, Object> jalali = obj(
                "day", today.day(JALALI),
                "day_name", Dates.weekdayName(weekday),
                "day_name_small", Dates.weekdayNarrow(weekday),
                "month", today.month(JALALI),
                "month_title", Dates.monthName(JALALI, today.month(JALALI)),
                "month_name_small", Dates.monthName(JALALI, today.month(JALALI)),
                "object_name", "jalali",
                "year", today.year(JALALI));
        Map<String, Object> time = obj(
                "hour", local.getHour(),
                "milli_second", local.getNano() / 1_000_000,
                "minute", local.getMinute(),
                "object_name", "time",
                "second", local.getSecond());
        Map<String, Object> data = obj(
                "astrological_sign", Dates.sign(today.month(JALALI)),
                "gregorian", gregorian,
                "hijri", hijri,
                "jalali", jalali,
                "object_name", "now",
                "time", time);
        return Json.envelope(call, "time", data);
    }
}
