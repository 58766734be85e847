/*
 * Lazily created singleton that hands out typed preference interfaces from one
 * RaeSharedPreferences built on the application context.
 */
package com.mivano.module_base.utils;

import com.galvaren.swift.RaeSharedPreferences;
import com.mivano.module_base.base.BaseApplication;

/**
 * 以接口方式读写 SharedPreferences（委托 RaeSharedPreferences，使用 Application Context）
 */
public final class SharedPreferencesProxy {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SharedPreferencesProxy sInstance;

    private RaeSharedPreferences mPreferences;

    private SharedPreferencesProxy() {
    }

    public static SharedPreferencesProxy getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferencesProxy.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferencesProxy();
                }
            }
        }
        return sInstance;
    }

    public synchronized <T> T create(Class<T> service) {
        // Built on the first create() rather than in the constructor, so getInstance can run
        // before the application exists. create() itself needs BaseApplication.sInstance to be
        // set.
        if (mPreferences == null) {
            mPreferences = new RaeSharedPreferences(BaseApplication.sInstance.getApplicationContext());
        }
        return mPreferences.create(service);
    }
}
