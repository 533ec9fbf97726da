/*
 * Opens coach detail screens by coachId against the stub server and checks the tabs and texts each
 * coach's data yields. For the first coach, three tabs are checked in both directions of tab and
 * pager syncing. A photo tap there must start ImagePagerActivity with every photo URL and the
 * tapped index. A second coach with only two tabs covers the other case, and an unknown id must
 * show the request-failure toast and leave no tabs.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoachDetailTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Waits until the latest dialog, shown while loading, has closed; this expects the screen to
     * have shown one.
     */
    private static CoachDetailActivity open(String coachId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("coachId", coachId);
        CoachDetailActivity coach = Screens.start(intent);
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return coach;
    }

    @Test
    public void showsEachCoachWithInfoClassesAndPhotosTabs() {
        CoachDetailActivity first = open("201");
        TabLayout tabs = (TabLayout) first.findViewById(R.id.tabLayout);
        ViewPager pages = (ViewPager) first.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getTabCount());
        assertTrue(HallDetailTest.shown(first).toString(), HallDetailTest.shown(first).containsAll(List.of(
                "金成浩", "总教练", "国技院七段", "18年", "13910858471", "1200人", "个人资料", "场馆及课程", "相册")));
        tabs.getTabAt(1).select();
        // A simulated second lets the pager's page change settle before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(HallDetailTest.shown(first).containsAll(List.of("少儿启蒙班", "竞技实战班", "2026-12-16", "112")));
        // Moving the pager must select the matching tab, the reverse of the tab tap above.
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, tabs.getSelectedTabPosition());
        GridView photos = (GridView) first.findViewById(R.id.gridView);
        // Clicks the third cell, so the viewer must start at index 2.
        photos.performItemClick(photos.getChildAt(2), 2, 0);
        Intent viewer = shadowOf(first).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertArrayEquals(new String[]{"http://img.example/coach/201/1.jpg", "http://img.example/coach/201/2.jpg",
                "http://img.example/coach/201/3.jpg"}, viewer.getStringArrayExtra("image_urls"));
        assertEquals(2, viewer.getIntExtra("image_index", -1));

        CoachDetailActivity second = open("204");
        assertEquals(2, ((TabLayout) second.findViewById(R.id.tabLayout)).getTabCount());
        assertTrue(HallDetailTest.shown(second).containsAll(List.of("陈可欣", "国技院三段", "一对一私教课", "一对一")));
        // The second screen must not still show the first coach's data.
        assertTrue(!HallDetailTest.shown(second).contains("金成浩"));

        CoachDetailActivity unknown = open("999");
        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) unknown.findViewById(R.id.tabLayout)).getTabCount());
    }
}
