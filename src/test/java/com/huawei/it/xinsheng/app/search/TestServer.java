package com.huawei.it.xinsheng.app.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.it.xinsheng.stub.server.StandInServer;

import java.util.function.BooleanSupplier;

/**
 * Test support for the stand-in server (stubs/server).
 * <pre>
 *   TestServer.start();                  // in @Before: starts the server once, puts its data back
 *                                        // (join, follow, download counts) and sets the system
 *                                        // property xinsheng.server.url, which the app reads
 *   ... start a request or an activity ...
 *   TestServer.awaitUntil(() -> done);   // idles the main looper until the condition holds;
 *                                        // fails after 10 s
 * </pre>
 * Requests run on worker threads and answer on the main looper, which Robolectric keeps paused:
 * awaitUntil is what lets the answers in.
 */
public final class TestServer {

    private static final long TIMEOUT_MS = 10_000;
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() {
        if (null == server) {
            server = StandInServer.start();
        } else {
            server.reset();
            System.setProperty(StandInServer.URL_PROPERTY, server.getBaseUrl());
        }
        return server;
    }

    public static void awaitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + TIMEOUT_MS / 1000 + " s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
