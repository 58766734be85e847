package com.galvaren.swift;

import java.util.Collection;

/**
 * Null-safe helpers for collections and numbers.
 */
public final class Rx {

    private Rx() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getCount(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 0 when the text is not a number.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
