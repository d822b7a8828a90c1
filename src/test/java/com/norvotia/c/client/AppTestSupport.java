package com.norvotia.c.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.norvotia.c.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Shared by the job tests: a fresh replacement backend (stubs/server) for every test, on one port for the
 * whole run so that the app's base URLs, fixed when BaseServicesAPI loads, keep pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.fromProject();
        int port = server.start(Integer.getInteger("stub.test.port", 0));
        System.setProperty("stub.test.port", String.valueOf(port));
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the app's HTTP answers arrive from other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The last SMS the backend "sent" to the phone, as the user would read it. */
    protected String smsCode(String phone) {
        return server.store().smsCode(phone);
    }

    /** A record of the backend's store (e.g. the seeded user), for checking what a job changed. */
    protected JsonObject record(String collection, String field, String value) {
        return server.store().find(collection, field, value);
    }
}
