/*
 * Builds the shared Retrofit instance behind every ApiRest call. Gson turns JSON bodies into the
 * model classes, and a main-looper Handler runs the callbacks on the UI thread.
 */
package com.talnedex.earnmoneybdwallet.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    /** The server's address, set by the system property api.url; by default this machine. */
    public static Retrofit getClient() {
        String baseUrl = System.getProperty("api.url", "http://localhost:8080/");
        // The instance is rebuilt whenever api.url names a different base URL, so a test that
        // starts a server on a new port gets a matching client. An unchanged URL reuses the cached
        // one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
