package com.squareup.okhttp3;

import android.util.Log;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts an OkHttpClient.Builder with the connection specs and request logging the API uses.
 */
public class OkHttpExtBuilder {

    private final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();

    /**
     * TLS where the URL asks for it; plain http stays allowed.
     */
    public OkHttpExtBuilder https() {
        // MODERN_TLS serves https URLs. CLEARTEXT is what lets http URLs through; without it they
        // fail.
        mBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
        return this;
    }

    /**
     * Logs each request's method and url under the given tag.
     */
    public OkHttpExtBuilder debug(final String tag) {
        // An application interceptor, so each call is logged once as sent, not each redirect or
        // retry.
        mBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            Log.d(tag, request.method() + " " + request.url());
            return chain.proceed(request);
        });
        return this;
    }

    public OkHttpClient.Builder build() {
        // Returns the live builder, so later changes to it apply to the client built from it.
        return mBuilder;
    }
}
