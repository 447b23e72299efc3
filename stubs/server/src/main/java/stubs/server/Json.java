// JSON helpers of the API stand-in: ordered objects, the common response envelope and errors.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An ordered JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String write(Object value) {
        return GSON.toJson(value);
    }

    /** The current time in +03:30 as an ISO date-time, e.g. "2024-03-20T11:30:00+03:30". */
    static String timestamp() {
        return OffsetDateTime.ofInstant(Dates.now(), Dates.OFFSET).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** Meta block of every envelope (all fields filled, as the app's models require). */
    static Map<String, Object> meta(Call call) {
        return obj(
                "contact", obj("email", "stub@localhost", "name", "Local API stand-in", "url", call.baseUrl()),
                "copyright", "Local test data",
                "description", "Stand-in API server for local runs and tests; answers are computed from each request.",
                "license", obj("name", "Test data only", "url", call.baseUrl() + "/license"),
                "term_of_use", "For local development and tests only.",
                "title", "API stand-in",
                "version", "3");
    }

    /** Successful envelope around data; error is "" (or the given error object). */
    static Map<String, Object> envelope(Call call, String objectType, Object data) {
        return envelope(call, objectType, data, 200, "OK", "");
    }

    static Map<String, Object> envelope(Call call, String objectType, Object data,
                                        int status, String message, Object error) {
        return obj(
                "creation_date", timestamp(),
                "data", data,
                "error", error,
                "message", message,
                "meta", meta(call),
                "object_type", objectType,
                "status_code", status,
                "time_taken", call.elapsedMillis(),
                "url", call.url());
    }

    /** Envelope with a sorting list (provinces, boxes). */
    static Map<String, Object> sortedEnvelope(Call call, String objectType, Object data, String sortedBy) {
        Map<String, Object> envelope = envelope(call, objectType, data);
        envelope.put("sorting", List.of(obj("ascending", true, "expression", sortedBy)));
        return envelope;
    }

    /** Error envelope: data {}, error {error_code, error_message}. */
    static Map<String, Object> errorEnvelope(Call call, int status, String message) {
        return envelope(call, "error", obj(), status, message,
                obj("error_code", status, "error_message", message));
    }

    /** Thrown by endpoint code to answer with an HTTP error and a JSON error body. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
