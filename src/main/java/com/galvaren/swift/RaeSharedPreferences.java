/*
 * Turns a caller-supplied interface into a proxy whose method calls read and write one
 * SharedPreferences file named after that interface's simple name. create builds the proxy, and
 * ConfigHandler routes each call by its name prefix: set stores the first argument, get returns
 * the stored value (or a default taken from the first argument), and clear removes an entry.
 * Setters and clears return the proxy itself.
 */
package com.galvaren.swift;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class RaeSharedPreferences {
    private Context mContext;

    public RaeSharedPreferences(Context context) {
        this.mContext = context;
    }

    /**
     * Interfaces sharing a simple name, even in different packages, share one preference file.
     */
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new ConfigHandler(mContext, service));
    }

    private class ConfigHandler implements InvocationHandler {

        private SharedPreferences sharedPreferences;

        ConfigHandler(Context context, Class<?> service) {
            sharedPreferences = context.getSharedPreferences(service.getSimpleName(), Context.MODE_PRIVATE);
        }

        // The preference key is the method name without its set/get/clear prefix.
        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            String method_name = method.getName();
            if (method_name.startsWith("set")) {
                // Only the prefix is cut, so "setOffset" stores under "Offset", as "getOffset" reads.
                String key = method_name.substring(3);
                // A setter with no argument throws here, since objects is null.
                Object target = objects[0];
                if (target instanceof String) {
                    sharedPreferences.edit().putString(key, target.toString()).apply();
                } else if (target instanceof Integer) {
                    sharedPreferences.edit().putInt(key, (Integer) target).apply();
                } else if (target instanceof Float) {
                    sharedPreferences.edit().putFloat(key, (Float) target).apply();
                } else if (target instanceof Long) {
                    sharedPreferences.edit().putLong(key, (Long) target).apply();
                } else if (target instanceof Boolean) {
                    sharedPreferences.edit().putBoolean(key, (Boolean) target).apply();
                } else {
                    // Any type outside the five primitive-like kinds is stored as a JSON string
                    // and read back through Gson by the getter's return type.
                    sharedPreferences.edit().putString(key, new Gson().toJson(target)).apply();
                }
            }

            if (method_name.startsWith("get")) {
                // After a setter the name never starts with "get", so control falls through to the
                // clear checks and then returns the proxy.
                String key = method_name.substring(3);
                Class<?> rt = method.getReturnType();
                if (rt == String.class) {
                    // The optional first argument is the default, parsed from its text; e.g.
                    // getCount(5) with nothing stored returns 5, and getCount() returns 0.
                    return sharedPreferences.getString(key, objects == null || objects.length <= 0 ? null : objects[0].toString());
                } else if (rt == Integer.class || rt == int.class) {
                    return sharedPreferences.getInt(key, objects == null || objects.length <= 0 ? 0 : Integer.parseInt(objects[0].toString()));
                } else if (rt == Float.class || rt == float.class) {
                    return sharedPreferences.getFloat(key, objects == null || objects.length <= 0 ? 0 : Float.parseFloat(objects[0].toString()));
                } else if (rt == Long.class || rt == long.class) {
                    return sharedPreferences.getLong(key, objects == null || objects.length <= 0 ? 0 : Long.parseLong(objects[0].toString()));
                } else if (rt == Boolean.class || rt == boolean.class) {
                    return sharedPreferences.getBoolean(key, objects != null && objects.length > 0 && Boolean.parseBoolean(objects[0].toString()));
                } else {
                    // An absent key reads as an empty string before Gson parses it.
                    return new Gson().fromJson(sharedPreferences.getString(key, ""), method.getReturnType());
                }
            }

            if (method_name.startsWith("clear")) {
                // For "clearAll" this branch also runs, removing a key named "All" before the
                // whole file is cleared below.
                String key = method_name.substring(5);
                sharedPreferences.edit().remove(key).apply();
            }

            if (TextUtils.equals("clearAll", method_name)) {
                sharedPreferences.edit().clear().apply();
            }
            return o;
        }
    }

}
