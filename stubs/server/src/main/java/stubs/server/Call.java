// One HTTP request as the API stand-in's endpoint code sees it.
package stubs.server;

record Call(String method, String path, String query, String body, String baseUrl, long startNanos) {

    String url() {
        return baseUrl + path + (query == null || query.isEmpty() ? "" : "?" + query);
    }

    int elapsedMillis() {
        return (int) ((System.nanoTime() - startNanos) / 1_000_000L);
    }

    /** Value of a query parameter, or null when absent. */
    String param(String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1),
                        java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
