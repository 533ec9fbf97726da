/*
 * Drives XListView with synthetic touches and footer clicks, counting listener calls in calls.
 * Setup adds a two-row adapter, enables pull loading and idles the main looper so the list is laid
 * out before the first touch. Header state 1 appears once a pull goes far enough and 2 after
 * release while refreshing. Footer state 2 means loading and 0 idle.
 */
package com.renvemex.yuedao.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
    private XListView list;
    /**
     * calls[0] counts onRefresh and calls[1] counts onLoadMore.
     */
    private final int[] calls = new int[2];

    @Before
    public void show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });
        list.setPullLoadEnable(true);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Feeds one event at x 10 and the given y, then idles 20 ms so posted work runs before the
     * next step.
     */
    private void touch(int action, float y) {
        list.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void pullingDownFarEnoughRefreshesUntilStopped() {
        touch(MotionEvent.ACTION_DOWN, 10);
        // A 30 px pull is too short: releasing it does not refresh.
        touch(MotionEvent.ACTION_MOVE, 40);
        touch(MotionEvent.ACTION_UP, 40);
        assertEquals(0, calls[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(MotionEvent.ACTION_DOWN, 10);
        // Moves in 100 px steps down to 400, far enough for the header to reach state 1.
        for (int y = 100; y <= 400; y += 100) {
            touch(MotionEvent.ACTION_MOVE, y);
        }
        assertEquals(1, list.getHeaderView().getState());
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(1, calls[0]);
        assertEquals(2, list.getHeaderView().getState());
        // While refreshing, a new pull keeps state 2; after stopRefresh the same gesture returns
        // the header to state 1.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 20);
        assertEquals(2, list.getHeaderView().getState());
        list.stopRefresh();
        touch(MotionEvent.ACTION_MOVE, 30);
        assertEquals(1, list.getHeaderView().getState());
    }

    @Test
    public void loadsMoreUntilThereIsNoMoreOrNoNetwork() {
        // One footer click calls onLoadMore once and shows loading; stopLoadMore restores the
        // "加载更多" text.
        list.getFootView().performClick();
        assertEquals(1, calls[1]);
        assertEquals(2, list.getFootView().getState());
        list.stopLoadMore();
        assertEquals("加载更多", list.getFootView().getFootText());

        // With the footer reading "没有更多", a click does not load, so the count stays at 1.
        list.getFootView().setFootText("没有更多");
        list.getFootView().performClick();
        assertEquals(1, calls[1]);

        list.setPullLoadEnable(false);
        // Disabling pull loading collapses the footer's content to zero height.
        assertEquals(0, list.getFootView().getChildAt(0).getLayoutParams().height);
        list.setPullLoadEnable(true);
        list.getFootView().setFootText("加载更多");
        // With no active network, the click never reaches the listener: a timeout toast shows and
        // the footer goes back to state 0.
        shadowOf((ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.getFootView().performClick();
        assertEquals(1, calls[1]);
        assertTrue(ShadowToast.showedToast("请求超时，请检查网络"));
        assertEquals(0, list.getFootView().getState());
    }
}
