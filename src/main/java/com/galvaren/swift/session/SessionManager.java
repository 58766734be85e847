package com.galvaren.swift.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the logged-in user's token and profile, as JSON in preferences, so that they outlive the
 * process. Network threads read it too, so every access is synchronized.
 */
public class SessionManager {

    private static final String PREFS = "SessionManager";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static SessionManager sDefault;

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();
    private Object mToken;
    private Object mUser;

    private SessionManager(Config config) {
        mPreferences = config.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mToken = read(KEY_TOKEN, config.tokenClass);
        mUser = read(KEY_USER, config.userClass);
    }

    public static synchronized void initWithConfig(Config config) {
        sDefault = new SessionManager(config);
    }

    public static synchronized SessionManager getDefault() {
        return sDefault;
    }

    private Object read(String key, Class<?> cls) {
        String json = mPreferences.getString(key, null);
        return json == null || cls == null ? null : mGson.fromJson(json, cls);
    }

    private void write(String key, Object value) {
        if (value == null) {
            mPreferences.edit().remove(key).apply();
        } else {
            mPreferences.edit().putString(key, mGson.toJson(value)).apply();
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getUserToken() {
        return (T) mToken;
    }

    public synchronized void setUserToken(Object token) {
        mToken = token;
        write(KEY_TOKEN, token);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getUser() {
        return (T) mUser;
    }

    public synchronized void setUser(Object user) {
        mUser = user;
        write(KEY_USER, user);
    }

    /**
     * Logged in once both the token and the user's profile are kept.
     */
    public synchronized boolean isLogin() {
        return mToken != null && mUser != null;
    }

    public synchronized void clear() {
        mToken = null;
        mUser = null;
        mPreferences.edit().clear().apply();
    }

    public static class Config {
        Context context;
        Class<?> tokenClass;
        Class<?> userClass;
    }

    public static class ConfigBuilder {
        private final Config mConfig = new Config();

        public ConfigBuilder context(Context context) {
            mConfig.context = context;
            return this;
        }

        public ConfigBuilder tokenClass(Class<?> tokenClass) {
            mConfig.tokenClass = tokenClass;
            return this;
        }

        public ConfigBuilder userClass(Class<?> userClass) {
            mConfig.userClass = userClass;
            return this;
        }

        public Config build() {
            return mConfig;
        }
    }
}
