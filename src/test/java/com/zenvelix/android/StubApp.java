/*
 * Keeps one StubServer for the whole JVM and points the running Archer application at it, or at a
 * dead local port. It does this by writing the app's default shared preferences and posting an
 * EnvironmentChangedEvent on the app's bus. waitFor and settle pump Robolectric's main looper with
 * 20 ms sleeps, so replies that other threads post to it get handled.
 */
package com.zenvelix.android;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zenvelix.android.models.bus.EnvironmentChangedEvent;

import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one stand-in server for the run, the app pointed at it through its own
 * "env" preference, and waiting for the app's background calls.
 */
public final class StubApp {

    private static StubServer server;

    private StubApp() {
    }

    /**
     * synchronized so that concurrent first calls start only one server; port 0 lets the system
     * choose a free port, which url() reads back.
     */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        return server;
    }

    /**
     * Switches the running app to the "test" environment on the stand-in server. Butterknife's
     * click debouncing is a JVM-wide flag that a click in an earlier test may have left off.
     */
    public static void useStubServer() throws Exception {
        // The null target in setBoolean works only because the field is static; if the field is
        // missing, NoSuchFieldException propagates out of this method.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        // commit returns only after the values are stored, so they are in place before the event
        // below announces the change.
        prefs.edit().putString("env", "test").putString("serverUrl", server().url()).commit();
        Archer.getInstance().getBus().post(new EnvironmentChangedEvent(prefs, "env"));
    }

    /** Points the running app at a local port where nothing listens, so every call fails. */
    public static void useNoServer() throws Exception {
        int port;
        // Binding port 0 and closing at once gives a port that was just free; with nothing
        // listening there, connections are refused instead of reaching a server.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        prefs.edit().putString("serverUrl", "http://127.0.0.1:" + port).commit();
        // Only serverUrl changes here, so env keeps whatever value an earlier call set.
        Archer.getInstance().getBus().post(new EnvironmentChangedEvent(prefs, "serverUrl"));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that becomes true on
            // the last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the background calls in flight finish and deliver. */
    public static void settle() throws Exception {
        // Unlike waitFor there is no condition: this always spends the full half second, running
        // the looper about every 20 ms.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
