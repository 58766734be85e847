/*
 * Drives the app's start-up under Robolectric: the splash screen fetches remote config, then hands
 * off either to the guide or to MainActivity. The choice depends on the guide version kept in
 * shared preferences through IAppConfig. Tests share that stored value, not any object. So a guide
 * version written while leaving the guide decides where a later splash goes. A failing config
 * request must still let the splash finish.
 */
package com.mivano.baibeimall;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.galvaren.swift.RaeSharedPreferences;
import com.mivano.baibeimall.home.GuideActivity;
import com.mivano.baibeimall.home.SplishActivity;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_base.utils.PackageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: splash, the config it loads, and the guide shown once per version.
 */
public class StartTest extends AppTestBase {

    /**
     * Each call makes a new IAppConfig view over the application's shared preferences, so values
     * only carry between calls through what is stored there.
     */
    private static IAppConfig config() {
        return new RaeSharedPreferences(RuntimeEnvironment.getApplication()).create(IAppConfig.class);
    }

    /** A kept value whose name holds "set". */
    interface Offsets {
        int getOffset();

        void setOffset(int offset);
    }

    @Test
    public void aKeptValueWhoseNameHoldsSetReadsBack() {
        Offsets offsets = new RaeSharedPreferences(RuntimeEnvironment.getApplication()).create(Offsets.class);
        // Setting 7 and reading it back checks that a property whose name contains "set" maps to
        // the same stored entry from both its setter and its getter.
        offsets.setOffset(7);
        assertEquals(7, offsets.getOffset());
    }

    @Test
    public void splashLoadsConfigThenGuideOnceThenMain() throws Exception {
        // The backend answers the config request with gameSwitch "1", so isOpenGame() turning true
        // afterwards shows the splash really loaded and applied it.
        server.setConfig("gameSwitch", "1");
        SplishActivity splash = Robolectric.buildActivity(SplishActivity.class).setup().get();
        // The splash finishes itself only once loading is done, which happens off the test thread,
        // so the test waits rather than asserting right away.
        waitFor(splash::isFinishing);
        assertTrue(AppConfig.isOpenGame());
        // Nothing has stored a guide version yet in this test, so the first launch must route to
        // GuideActivity.
        Intent guide = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = start(guide);
        assertEquals(3, ((ViewPager) guideActivity.findViewById(R.id.vp)).getAdapter().getCount());
        click(guideActivity.findViewById(R.id.tv_enter));
        assertTrue(guideActivity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(guideActivity).getComponent().getClassName());
        // Leaving the guide records the current version code; this stored value is what makes the
        // next splash skip the guide.
        assertEquals(PackageUtils.getVersionCode(), config().getGuideVersion());

        // A second splash in the same run finds the stored version equal to the current one and
        // goes straight to MainActivity.
        SplishActivity again = Robolectric.buildActivity(SplishActivity.class).setup().get();
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void splashGoesOnWhenConfigFails() {
        // Marks the guide as already seen for this version, so the only thing under test is what
        // happens when config loading fails.
        config().setGuideVersion(PackageUtils.getVersionCode());
        // Points the API base URL at loopback port 1, so the config request cannot succeed.
        System.setProperty("mall.api.base.url", "http://127.0.0.1:1/frontend/");
        SplishActivity splash = Robolectric.buildActivity(SplishActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // With no config loaded, the game switch keeps its off value and the splash still moves on
        // to MainActivity.
        assertFalse(AppConfig.isOpenGame());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
