package com.syritix.guess.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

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
     * The element class is passed in, since a type variable is erased at runtime and Gson would
     * fall back to lists of maps.
     */
    public static <T> List<T> formJsonArray(String json, Class<T> t) {
        return sGson.fromJson(json, TypeToken.getParameterized(List.class, t).getType());
    }
}
