/*
 * One shared instance that ResponseConverter returns for Empty-typed responses without parsing.
 */
package com.bramerel.sdk;

public final class Empty {
    private static Empty emptyResponse = new Empty();

    public static Empty value() {
        return emptyResponse;
    }

    private Empty() {
    }

}
