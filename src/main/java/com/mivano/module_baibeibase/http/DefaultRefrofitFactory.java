/*
 * Supplies the HTTP setup behind BramerelApi: it adds request and response interceptors to the
 * inherited OkHttp builder and picks the base URL. The client and Retrofit builder are passed
 * through unchanged.
 */
package com.mivano.module_baibeibase.http;

import android.support.annotation.NonNull;

import com.bramerel.sdk.SdkConfig;
import com.syritix.guess.sdk.AbsBaseRetrofitFactory;
import com.galvaren.swift.RaeSharedPreferences;
import com.mivano.module_baibeibase.http.interceptor.BramerelRequestInterceptorV2;
import com.mivano.module_baibeibase.http.interceptor.BramerelResponseInterceptorV2;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class DefaultRefrofitFactory extends AbsBaseRetrofitFactory {
    @NonNull
    @Override
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        // Builds SdkConfig from shared preferences each time the builder is requested and hands it
        // to the request interceptor; BramerelBaseApplication.sInstance must already be set.
        RaeSharedPreferences raeSharedPreferences = new RaeSharedPreferences(BramerelBaseApplication.sInstance.getApplicationContext());
        SdkConfig sdkConfig = raeSharedPreferences.create(SdkConfig.class);
        // The request interceptor is added first, so it is outermost: it sees each request first
        // and each response last.
        return super.getOkHttpClientBuilder()
                .addInterceptor(new BramerelRequestInterceptorV2(BramerelBaseApplication.sInstance.getApplicationContext(), sdkConfig))
                .addInterceptor(new BramerelResponseInterceptorV2());
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient(OkHttpClient.Builder b) {
        return super.getOkHttpClient(b);
    }

    @NonNull
    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return super.getRetrofitBuilder();
    }

    /**
     * The system property mall.api.base.url, when set, points the app at another server.
     */
    @NonNull
    @Override
    protected String getBaseUrl() {
        // A property value replacing the base must also end with '/'.
        return System.getProperty("mall.api.base.url", ApiConstant.API_BASE_URL);
    }
}
