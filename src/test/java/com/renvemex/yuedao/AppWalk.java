/*
 * Walks the app from its launcher intent through the splash, the guide pages and the four main
 * tabs, then launches again to check that the second start lands on MainActivity. Each step goes
 * through show, which lets the main looper run, then saves a numbered picture and prints the
 * screen's texts. The splash is waited on with peek, so Screens.follow can still take the started
 * intent afterwards.
 */
package com.renvemex.yuedao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.renvemex.yuedao.util.CityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command: starts the app from the manifest's launcher as a user would and
 * walks it, printing what each screen shows and saving a picture of it in target/walk/. The stub
 * server must be running (its README command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppWalk {
    /**
     * Counts saved pictures; show numbers the files from 1 in call order.
     */
    private int shot;

    @Test
    public void walk() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Screens.start(launch);
        show("splash", splash);
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        System.out.println("   location saved: " + CityUtils.getCity() + " " + CityUtils.getLat() + "," + CityUtils.getLng());
        Activity welcome = Screens.follow(splash);
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_welcome);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            show("guide page " + (i + 1), welcome);
        }
        // Every attached page is searched, not just the current one, and the start button is
        // clicked wherever it is visible.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View start = pages.getChildAt(i).findViewById(R.id.new_feature_go);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        Activity main = Screens.follow(welcome);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_radiogroup);
        int[] tabIds = {R.id.rb_booking, R.id.rb_haoyou, R.id.rb_discovery, R.id.rb_owner};
        for (int i = 0; i < tabIds.length; i++) {
            tabs.check(tabIds[i]);
            show("main, tab " + (i + 1), main);
        }

        // Reuses the same launcher intent, so this start sees whatever the first walk left saved.
        Activity second = Screens.start(launch);
        Wait.until(() -> shadowOf(second).peekNextStartedActivity() != null);
        Activity next = Screens.follow(second);
        show("second start", next);
        assertEquals(MainActivity.class, next.getClass());
    }

    private void settle() throws InterruptedException {
        // Fifty rounds of 40 ms simulated time make about two simulated seconds, with a short real
        // sleep each round so replies from worker threads can be posted before the next idle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(20);
        }
    }

    private void show(String name, Activity activity) throws Exception {
        settle();
        // Each run of characters that are not letters or digits becomes one underscore, so the
        // second call, "guide page 1", writes target/walk/2-guide_page_1.png.
        File file = new File("target/walk/" + (++shot) + "-" + name.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
        Screens.save(activity, file);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ", " + file + ")");
        System.out.println("   " + Screens.texts(activity));
    }
}
