/*
 * Stored app key, app secret and device id settings; RetrofitApi creates the implementation from
 * createConfigClass and clearAuth calls clearAll.
 */
package com.bramerel.sdk;

/**
 * 配置类，可以继承此接口创建自己的配置。
 *
 */
public interface SdkConfig {

    String getAppSecret();

    void setAppSecret(String secret);

    void clearAppSecret();

    String getAppKey();

    void setAppKey(String key);

    void clearAppKey();

    void clearAll();

    String getDeviceId();

    void setDeviceId(String deviceId);
}
