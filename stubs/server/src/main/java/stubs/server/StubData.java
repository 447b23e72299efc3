// Data files of the API stand-in (provinces, events, quotes, boxes, version settings), read from
// the classpath once per server instance.
package stubs.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

final class StubData {
    private static final String DIR = "/stubs/server/";

    record City(int id, String title, double latitude, double longitude) {
    }

    record Province(int id, String title, int capitalId, List<City> cities) {
    }

    /** An occasion on a fixed day of a calendar (base 0 Jalali, 1 Gregorian, 2 Hijri). */
    record Occasion(int base, int month, int day, boolean holiday, String title) {
    }

    record Author(int id, String firstname, String lastname, String profession, String history, String link) {
    }

    record QuoteEntry(int id, String text, String reference, Author author) {
    }

    record Box(int id, String title, String body, String direction, String lastUpdate) {
    }

    final List<Province> provinces;
    final List<Occasion> occasions;
    final List<QuoteEntry> quotes;
    final List<Box> books;
    final List<Box> about;
    final Properties version;

    StubData() {
        provinces = read("provinces.json", new TypeToken<List<Province>>() { });
        occasions = read("events.json", new TypeToken<List<Occasion>>() { });
        quotes = read("quotes.json", new TypeToken<List<QuoteEntry>>() { });
        books = read("books.json", new TypeToken<List<Box>>() { });
        about = read("about.json", new TypeToken<List<Box>>() { });
        version = new Properties();
        try (Reader reader = open("version.properties")) {
            version.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <T> T read(String name, TypeToken<T> type) {
        try (Reader reader = open(name)) {
            return Json.GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reader open(String name) throws IOException {
        InputStream in = StubData.class.getResourceAsStream(DIR + name);
        if (in == null) {
            throw new IOException("missing data file " + DIR + name);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
