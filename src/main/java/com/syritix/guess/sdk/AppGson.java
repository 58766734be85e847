package com.syritix.guess.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class AppGson {
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static Gson getGson() {
        return sGson;
    }

    public static <T> T formJson(String json, Class<T> t) {
        return sGson.fromJson(json, t);
    }

    /**
     * T is erased at runtime, so this TypeToken carries no element type and Gson falls back to
     * default types such as lists of maps.
     */
    public static <T> T formJsonArray(String json) {
        return sGson.fromJson(json, new TypeToken<T>() {
        }.getType());
    }
}
