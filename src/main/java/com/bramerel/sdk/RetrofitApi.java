/*
 * Base for an app's API entry point: the constructor loads stored settings into an SdkConfig,
 * configures SessionManager with the application context and the token and user classes, then
 * calls onCreate to build the Retrofit instance. Subclasses choose the config, token and user
 * types by overriding the create methods and supply the Retrofit through onCreate.
 */
package com.bramerel.sdk;

import android.content.Context;

import com.galvaren.swift.RaeSharedPreferences;
import com.galvaren.swift.session.SessionManager;
import com.galvaren.swift.session.SessionToken;
import com.galvaren.swift.session.SessionUserInfo;

import retrofit2.Retrofit;

public abstract class RetrofitApi {
    protected static RetrofitApi retrofitApi;

    protected final Context mContext;
    protected SdkConfig mConfig;
    protected Retrofit mRetrofit;

    protected RetrofitApi(Context context) {
        mContext = context;

        // The create hooks run from this constructor, before a subclass's own fields are
        // initialized, so overrides must not read them.
        mConfig = new RaeSharedPreferences(context.getApplicationContext())
                .create(createConfigClass());

        SessionManager.initWithConfig(new SessionManager.ConfigBuilder()
                .context(context.getApplicationContext())
                .tokenClass(createTokenClass())
                .userClass(createUserClass())
                .build()
        );

        // Runs last, so onCreate can rely on mConfig and the session setup.
        mRetrofit = onCreate(context);
    }

    protected Class<? extends SdkConfig> createConfigClass() {
        return SdkConfig.class;
    }

    protected Class<?> createUserClass() {
        return SessionUserInfo.class;
    }

    protected Class<?> createTokenClass() {
        return SessionToken.class;
    }

    /**
     * 创建Retrofit对象，通过此对象来获取你的Api接口实现
     * @return
     */
    protected abstract Retrofit onCreate(Context context);

    /**
     * 获取Retrofit对象
     * @return
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public SdkConfig config() {
        return mConfig;
    }

    public Context getContext() {
        return mContext;
    }

    public void clearAuth() {
        // Only delegates to SdkConfig.clearAll; SessionManager is not touched here.
        mConfig.clearAll();
    }

}
