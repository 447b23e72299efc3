package co.melvidor.time;

import org.junit.rules.ExternalResource;

import stubs.server.ApiStubServer;

/** Runs the stand-in API server for a test class, with the app's api.base_url and, if given, the server's clock (stub.now). */
public class StubServerRule extends ExternalResource {
    private final String now;
    private ApiStubServer server;

    public StubServerRule() {
        this(null);
    }

    public StubServerRule(String now) {
        this.now = now;
    }

    /** The server's address, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    @Override
    protected void before() {
        if (now != null) {
            System.setProperty("stub.now", now);
        }
        server = ApiStubServer.start(0);
        System.setProperty("api.base_url", url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("stub.now");
    }
}
