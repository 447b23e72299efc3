// Stand-in for the app's API server, for local runs and tests: serves the v3 endpoints and the
// suggestion page on 127.0.0.1, computing each answer from the request and the data files.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Run: {@code mvn -q -f stubs/server/pom.xml compile exec:java -Dexec.args=8080}. In-process:
 * {@code ApiStubServer.start(0)}, then {@code port()} and {@code stop()}. Read per request: system
 * properties stub.now (ISO instant), stub.latest_version, stub.minimum_accepted_version.
 */
public final class ApiStubServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor;
    private final CalendarApi calendarApi;
    private final InfoApi infoApi;
    private final StubData data;
    private final AtomicInteger suggestions = new AtomicInteger();
    private final CountDownLatch stopped = new CountDownLatch(1);

    private ApiStubServer(int port) throws IOException {
        data = new StubData();
        calendarApi = new CalendarApi(data);
        infoApi = new InfoApi(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "api-stub-" + port);
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port). */
    public static ApiStubServer start(int port) {
        try {
            ApiStubServer stub = new ApiStubServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        stopped.countDown();
    }

    /** Runs until the process is stopped; the port is the first argument (default 0 = free port). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 0;
        ApiStubServer stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("API stand-in listening on http://127.0.0.1:" + stub.port() + "/");
        stub.stopped.await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = exchange.getRequestURI().getPath();
            Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body,
                    "http://127.0.0.1:" + port(), System.nanoTime());
            if (path.equals("/suggestion") || path.equals("/suggestion/")) {
                send(exchange, 200, HTML, suggestion(call));
                return;
            }
            try {
                send(exchange, 200, JSON, Json.write(route(call)));
            } catch (Json.ApiError e) {
                send(exchange, e.status, JSON, Json.write(Json.errorEnvelope(call, e.status, e.getMessage())));
            } catch (RuntimeException e) {
                String message = "internal error: " + e;
                send(exchange, 500, JSON, Json.write(Json.errorEnvelope(call, 500, message)));
            }
        }
    }

    private Object route(Call call) {
        String[] parts = call.path().replaceAll("^/+|/+$", "").split("/+");
        if (parts.length < 2 || !parts[0].equals("v3")) {
            throw new Json.ApiError(404, "no such endpoint: " + call.path());
        }
        String resource = String.join("/", java.util.Arrays.copyOfRange(parts, 1, Math.min(parts.length, 3)));
        if (resource.equals("time/convert")) {
            requireMethod(call, "POST");
            return calendarApi.convert(call);
        }
        requireMethod(call, "GET");
        if (parts[1].equals("calendar") && parts.length == 8) {
            int[] n = numbers(parts, 2);
            return calendarApi.month(call, n[0], n[1], n[2], n[3], n[4], n[5]);
        }
        if (parts[1].equals("religious") && parts.length == 3) {
            return infoApi.religious(call, numbers(parts, 2)[0]);
        }
        if (parts.length == 3) {
            switch (resource) {
                case "time/now":
                    return calendarApi.now(call);
                case "locations/provinces":
                    return infoApi.provinces(call);
                case "quote/random":
                    return infoApi.randomQuote(call);
                case "boxes/books":
                    return infoApi.boxes(call, "book", data.books, 1);
                case "boxes/about":
                    return infoApi.boxes(call, "about", data.about, 2);
                default:
                    break;
            }
        }
        if (parts.length == 2 && parts[1].equals("version")) {
            return infoApi.version(call);
        }
        throw new Json.ApiError(404, "no such endpoint: " + call.path());
    }

    private static void requireMethod(Call call, String method) {
        if (!call.method().equals(method)) {
            throw new Json.ApiError(405, "method " + call.method() + " not allowed, use " + method);
        }
    }

    private static int[] numbers(String[] parts, int from) {
        int[] numbers = new int[parts.length - from];
        for (int i = from; i < parts.length; i++) {
            try {
                numbers[i - from] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                throw new Json.ApiError(400, "not an integer: " + parts[i]);
            }
        }
        return numbers;
    }

    /** GET shows the form; POST thanks the sender by name. */
    private String suggestion(Call call) {
        String content;
        if (call.method().equals("POST")) {
            String name = formField(call.body(), "name");
            int count = suggestions.incrementAndGet();
            content = "<h1>سپاس" + (name.isBlank() ? "" : "، " + escape(name)) + "</h1>"
                    + "<p>پیشنهاد شما (شماره " + count + ") دریافت شد.</p>"
                    + "<p><a href=\"/suggestion\">پیشنهاد دیگر</a></p>";
        } else {
            content = "<h1>ارسال پیشنهاد</h1>"
                    + "<form method=\"post\" action=\"/suggestion\">"
                    + "<p><label>نام<br><input type=\"text\" name=\"name\"></label></p>"
                    + "<p><label>متن پیشنهاد<br><textarea name=\"text\" rows=\"6\" required></textarea></label></p>"
                    + "<p><button type=\"submit\">ارسال</button></p></form>";
        }
        return "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>پیشنهاد</title></head><body style=\"font-family:sans-serif;margin:1em\">"
                + content + "</body></html>";
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
