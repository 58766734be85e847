/*
 * Fills in AbsRetofitFactory's three build steps for the API clients and leaves only the base URL
 * to subclasses. The OkHttp builder gets CommonRequestInterceptor and 240-second (four-minute)
 * connect, write and read timeouts. getOkHttpClient then adds CommonResponseInterceptor, so it
 * comes after the request interceptor in the chain. Retrofit gets RxJava2 call adapters and
 * ApiConverterFactory for converting bodies.
 */
package com.syritix.guess.sdk;

import android.support.annotation.NonNull;

import com.syritix.guess.sdk.converter.ApiConverterFactory;
import com.syritix.guess.sdk.interceptor.CommonRequestInterceptor;
import com.syritix.guess.sdk.interceptor.CommonResponseInterceptor;
import com.squareup.okhttp3.OkHttpExtBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class AbsBaseRetrofitFactory extends AbsRetofitFactory {
    @NonNull
    @Override
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return new OkHttpExtBuilder()
                .https()
                .debug("BB-API")
                .build()
                .addInterceptor(new CommonRequestInterceptor())
                .connectTimeout(240, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(240, TimeUnit.SECONDS);
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new CommonResponseInterceptor())
                .build();
    }

    @NonNull
    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ApiConverterFactory.create());
    }

    @NonNull
    protected abstract String getBaseUrl();
}
