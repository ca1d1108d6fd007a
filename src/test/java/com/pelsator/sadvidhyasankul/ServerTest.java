/*
 * Base for screen tests. It starts a MockWebServer before each test and points the JVM's HTTP
 * proxy at it, so requests the app sends to its real host land on the mock server. After each test
 * it clears those properties and shuts the server down. waitFor lets tests poll for results that
 * arrive on background threads while still running the main looper.
 */
package com.pelsator.sadvidhyasankul;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;

/** Serves the school's addresses from a MockWebServer, reached through the JVM's proxy settings. */
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Because the server acts as a proxy, recorded request lines carry the full URL, which
        // subclasses compare against.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        // The proxy properties are global to the JVM, so they are cleared before the next test
        // class runs.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds from now; once the deadline passes while the condition is still false, the
        // test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // the clock moves on too, for the delayed messages of Picasso's own thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Gives network threads time to deliver. Without idling the looper, Volley's
            // main-thread callbacks would never run and the condition could not change.
            Thread.sleep(20);
        }
    }
}
