package com.mivano.module_baibeibase.config;

/**
 * What the app keeps between runs (a RaeSharedPreferences proxy: the key is the name after
 * get/set).
 */
public interface IAppConfig {
    /** The version code for which the main screen's game guide was last shown. */
    int getHomeGuideVersion();

    void setHomeGuideVersion(int versionCode);

    /** The version code for which the guide pages were last shown. */
    int getGuideVersion();

    /**
     * SplishActivity shows the guide pages while the installed version code is above this value.
     * GuideActivity writes it on entering.
     */
    void setGuideVersion(int versionCode);

    /** The start time of the last announcement shown. */
    long getAnnounceTime();

    void setAnnounceTime(long time);
}
