/*
 * Drives the app from its launcher intent through the splash screen to whatever screen it opens
 * next. It checks that a faked location fix is stored, that the city list is cached, and that the
 * guide pages appear only on the first start. launch() is called twice in one test to model a
 * first and a second start. The location comes from system properties set before the first launch;
 * the @After hook clears them so later tests in the same JVM never inherit this fix.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.util.CityUtils;
import com.renvemex.yuedao.util.DataCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the package's own launch intent and waits until the splash has queued its next
     * activity. It then returns that activity as built by Screens.follow, so the caller receives
     * the screen after the splash, never the splash itself.
     */
    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Screens.start(launcher);
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Screens.follow(splash);
    }

    @After
    public void clearFix() {
        System.clearProperty("yuedao.location.lat");
        System.clearProperty("yuedao.location.lng");
        System.clearProperty("yuedao.location.city");
    }

    @Test
    public void savesTheFixCachesTheCitiesAndGuidesOnlyTheFirstStart() throws Exception {
        // Set before launch() so the city and coordinates asserted below can only have come from
        // this fix.
        System.setProperty("yuedao.location.lat", "39.99");
        System.setProperty("yuedao.location.lng", "116.47");
        System.setProperty("yuedao.location.city", "北京市");
        Activity welcome = launch();
        assertEquals("北京市", CityUtils.getCity());
        assertEquals("39.99", CityUtils.getLat());
        // The cache holds the whole city list rather than just the current city: 广州市 is present
        // although the fix says 北京市.
        assertTrue(DataCache.getCache(RuntimeEnvironment.getApplication()).get("city_acache").contains("广州市"));
        assertEquals(WelcomeActivity.class, welcome.getClass());

        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_welcome);
        assertEquals(4, pages.getAdapter().getCount());
        // Index 3 is the last of the 4 guide pages, the only page whose button should lead on.
        pages.setCurrentItem(3, false);
        View start = null;
        // A ViewPager keeps neighbouring pages as children too, so the loop scans them all. It
        // requires exactly one visible go button; a second one fails the null check on start.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View go = pages.getChildAt(i).findViewById(R.id.new_feature_go);
            if (go.getVisibility() == View.VISIBLE) {
                assertEquals(null, start);
                start = go;
            }
        }
        assertNotNull(start);
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The second start skips the guide and opens MainActivity directly, which shows that the
        // first start left its flag saved.
        assertEquals(MainActivity.class, launch().getClass());
    }
}
