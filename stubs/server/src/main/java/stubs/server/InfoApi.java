// Non-calendar endpoints of the API stand-in: provinces, prayer times, quote, version, boxes.
package stubs.server;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.SunnahTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.Dates.GREGORIAN;
import static stubs.server.Dates.JALALI;
import static stubs.server.Json.obj;

final class InfoApi {
    /** Angles of the University of Tehran's Institute of Geophysics: Fajr 17.7, Isha 14, Maghrib 4.5. */
    private static final double FAJR_ANGLE = 17.7;
    private static final double ISHA_ANGLE = 14.0;
    private static final double MAGHRIB_ANGLE = 4.5;
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");

    private final StubData data;
    private final Map<Integer, AtomicInteger> quoteVisits = new ConcurrentHashMap<>();

    InfoApi(StubData data) {
        this.data = data;
    }

    /** GET v3/locations/provinces?levels=1,2: provinces by id; cities only when level 2 is asked. */
    Map<String, Object> provinces(Call call) {
        String levels = call.param("levels");
        boolean withCities = levels == null || List.of(levels.split(",")).contains("2");
        List<Map<String, Object>> list = new ArrayList<>();
        data.provinces.stream().sorted(Comparator.comparingInt(StubData.Province::id)).forEach(province -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            String capital = "";
            for (StubData.City city : province.cities()) {
                if (city.id() == province.capitalId()) {
                    capital = city.title();
                }
                if (withCities) {
                    cities.add(obj(
                            "id", city.id(),
                            "latitude", city.latitude(),
                            "longitude", city.longitude(),
                            "object_name", "city",
                            "title", city.title()));
                }
            }
            list.add(obj(
                    "capital", capital,
                    "capital_id", province.capitalId(),
                    "cities", cities,
                    "id", province.id(),
                    "object_name", "province",
                    "title", province.title()));
        });
        return Json.sortedEnvelope(call, "province_list", list, "id");
    }

    /** GET v3/religious/{cityId}: today's (+03:30) prayer times of the city, "HH:mm". */
    Map<String, Object> religious(Call call, int cityId) {
        for (StubData.Province province : data.provinces) {
            for (StubData.City city : province.cities()) {
                if (city.id() == cityId) {
                    return Json.envelope(call, "religious", prayerTimes(province, city));
                }
            }
        }
        throw new Json.ApiError(404, "unknown city id " + cityId);
    }

    private Map<String, Object> prayerTimes(StubData.Province province, StubData.City city) {
        Dates.Day today = new Dates.Day(Dates.noonOfDay(Dates.now()));
        Coordinates coordinates = new Coordinates(city.latitude(), city.longitude());
        DateComponents date = new DateComponents(today.year(GREGORIAN), today.month(GREGORIAN), today.day(GREGORIAN));
        PrayerTimes times = new PrayerTimes(coordinates, date, new CalculationParameters(FAJR_ANGLE, ISHA_ANGLE));
        // adhan's Isha is the time the sun reaches the Isha angle after sunset, so an Isha angle
        // of 4.5 gives the Maghrib that Iran's tables use (adhan's own maghrib is sunset).
        PrayerTimes dusk = new PrayerTimes(coordinates, date, new CalculationParameters(FAJR_ANGLE, MAGHRIB_ANGLE));
        // Midpoint between sunset and the next Fajr.
        Date midnight = new SunnahTimes(times).middleOfTheNight;
        return obj(
                "azan_morning", clock(times.fajr),
                "azan_night", clock(dusk.isha),
                "azan_noon", clock(times.dhuhr),
                "city_id", city.id(),
                "city_title", city.title(),
                "day", today.day(JALALI),
                "day_title", Dates.weekdayName(today.weekday()),
                "event_base", JALALI,
                "mid_night", clock(midnight),
                "month", today.month(JALALI),
                "province_id", province.id(),
                "sunrise", clock(times.sunrise),
                "sunset", clock(times.maghrib),
                "year", today.year(JALALI));
    }

    private static String clock(Date time) {
        return time.toInstant().atOffset(Dates.OFFSET).format(HH_MM);
    }

    /** GET v3/quote/random: one quote of the data file, picked at random. */
    Map<String, Object> randomQuote(Call call) {
        StubData.QuoteEntry quote = data.quotes.get(ThreadLocalRandom.current().nextInt(data.quotes.size()));
        int visits = quoteVisits.computeIfAbsent(quote.id(), id -> new AtomicInteger()).incrementAndGet();
        StubData.Author author = quote.author();
        Map<String, Object> authorJson = obj(
                "brief_history", author.history(),
                "firstname", author.firstname(),
                "id", author.id(),
                "keywords", "",
                "lastname", author.lastname(),
                "link", author.link(),
                "media", "",
                "object_name", "author",
                "profession", author.profession(),
                "status", 1,
                "status_title", "published");
        Map<String, Object> quoteJson = obj(
                "author", authorJson,
                "id", quote.id(),
                "keywords", author.firstname() + " " + author.lastname(),
                "media", "",
                "object_name", "quote",
                "priority", 1.0,
                "reference", quote.reference(),
                "status", 1,
                "status_title", "published",
                "text", quote.text(),
                "visit_count", visits,
                "weight", 1.0 / data.quotes.size());
        return Json.envelope(call, "quote", quoteJson);
    }

    /**
     * GET v3/version: from version.properties, each value overridable by the system properties
     * stub.latest_version and stub.minimum_accepted_version (read per request).
     */
    Map<String, Object> version(Call call) {
        int latest = setting("latest_version");
        int minimum = setting("minimum_accepted_version");
        return Json.envelope(call, "version", obj(
                "latest_version", latest,
                "minimum_accepted_version", minimum,
                "object_name", "version",
                "title", "نسخه " + latest));
    }

    private int setting(String key) {
        String value = System.getProperty("stub." + key);
        if (value == null || value.isBlank()) {
            value = data.version.getProperty(key, "402");
        }
        return Integer.parseInt(value.trim());
    }

    /** GET v3/boxes/books and v3/boxes/about: the entries of the data file, by id. */
    Map<String, Object> boxes(Call call, String name, List<StubData.Box> boxes, int subdomainId) {
        List<Map<String, Object>> list = new ArrayList<>();
        boxes.stream().sorted(Comparator.comparingInt(StubData.Box::id)).forEach(box -> list.add(obj(
                "body", box.body(),
                "direction", box.direction(),
                "id", box.id(),
                "last_update", box.lastUpdate(),
                "lcid", 1065,
                "object_name", name,
                "subdomain_id", subdomainId,
                "title", box.title())));
        return Json.sortedEnvelope(call, "box_list", list, "id");
    }
}
