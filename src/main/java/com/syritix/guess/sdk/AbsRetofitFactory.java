/*
 * Template for building Retrofit: create() takes the OkHttp builder, turns it into a client and
 * attaches that client to the Retrofit builder. Each call to create() builds a new client and a
 * new Retrofit instance.
 */
package com.syritix.guess.sdk;

import android.support.annotation.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class AbsRetofitFactory {
    public final Retrofit create() {
        return getRetrofitBuilder()
                .client(getOkHttpClient(getOkHttpClientBuilder()))
                .build();
    }

    @NonNull
    public abstract OkHttpClient.Builder getOkHttpClientBuilder();

    @NonNull
    public abstract OkHttpClient getOkHttpClient(OkHttpClient.Builder builder);

    @NonNull
    public abstract Retrofit.Builder getRetrofitBuilder();
}
