/*
 * Shared helpers for the Robolectric tests. startServer starts the local HTTP server and points
 * api.url at it, and ApiClient reads that property on every getClient call. api gives a ready
 * ApiRest for setting up server state directly. loggedIn prepares an account and its preferences
 * together. await and awaitStarted pump the main looper, because Retrofit replies are posted to it
 * from a network thread.
 */
package com.talnedex.earnmoneybdwallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.talnedex.earnmoneybdwallet.api.ApiClient;
import com.talnedex.earnmoneybdwallet.api.ApiRest;
import com.talnedex.earnmoneybdwallet.manager.PrefManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Starts the server stand-in on a free port of this machine and waits for the app's callbacks. */
class TestSupport {

    static HttpServer startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the chosen one is read back from the bound
        // address.
        HttpServer server = ApiServer.start(0);
        System.setProperty("api.url", "http://localhost:" + server.getAddress().getPort() + "/");
        return server;
    }

    static ApiRest api() {
        return ApiClient.getClient().create(ApiRest.class);
    }

    /** Signs a user up, gives them points and logs them in on this device, as LoginActivity does. */
    static void loggedIn(String mobile, String password, int points) throws IOException {
        api().createUser("key", "Rahim", mobile, "rahim@example.com", password, "").execute();
        // The point call is skipped for zero, so the account keeps whatever total sign-up gives
        // it.
        if (points > 0) {
            api().userPoint("key", mobile, password, String.valueOf(points)).execute();
        }
        PrefManager prf = new PrefManager(RuntimeEnvironment.getApplication());
        prf.setString("login", "true");
        prf.setString("user_name", "Rahim");
        prf.setString("user_mobile", mobile);
        prf.setString("user_password", password);
        // Storing the same count that the server holds keeps the device and server totals equal
        // when each test starts.
        prf.setString("user_point", String.valueOf(points));
    }

    static String userPoint() {
        return new PrefManager(RuntimeEnvironment.getApplication()).getString("user_point");
    }

    /** Runs the main looper until the condition holds, as the server answers on another thread. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // At most 500 rounds of 10 ms, roughly five seconds, before failing with "timed out". Each
        // round idles the looper so that posted callbacks run.
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so each polled intent goes into a one-slot array.
        // getNextStartedActivity pops the intent, so the first non-null read must be kept.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static String started(Activity activity) {
        // For screens started synchronously. It throws NullPointerException if nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
