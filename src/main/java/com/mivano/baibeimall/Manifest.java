/*
 * Exposes the app's custom push-message permission name as a constant.
 */
package com.mivano.baibeimall;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.mivano.baibeimall.permission.JPUSH_MESSAGE";
    }
}
