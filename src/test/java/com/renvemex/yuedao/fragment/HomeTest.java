/*
 * Walks the home tab of MainActivity. It covers the carousel title and the current city, six halls
 * with the last-page footer, a row tap that opens hall details, and the city picker round trip
 * that renames the city and reloads the halls. It also checks the shortcuts to news, search and
 * the coach tab. Every started intent is read from one ShadowActivity in the order the taps made
 * them.
 */
package com.renvemex.yuedao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheCarouselAndTheCitysHallsAndOpensWhatIsTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        XListView list = (XListView) main.findViewById(R.id.XListView);
        // The list loads asynchronously; checking the adapter first keeps getCount from being
        // called before one is set.
        Wait.until(() -> list.getAdapter() != null && Screens.rows(list).getCount() > 0);
        assertEquals("寒假集训营火热报名中", ((TextView) main.findViewById(R.id.top_news_title)).getText().toString());
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_search_city)).getText().toString());
        assertEquals(6, Screens.rows(list).getCount());
        assertEquals("没有更多", list.getFootView().getFootText());

        // Header count plus 1 is data index 1, so the dgID extra must match the item at index 1.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(((NearbyGroundBean.DataEntity) Screens.rows(list).getItem(1)).id, detail.getStringExtra("dgID"));

        main.findViewById(R.id.tv_search_city).performClick();
        Intent pick = shadow.getNextStartedActivity();
        // The picker request carries the city currently shown, which is still 北京市 at this point.
        assertEquals("北京市", pick.getStringExtra("mCurrentCity"));
        // The label changes as soon as the result arrives, but the hall reload is asynchronous,
        // hence the Wait that follows.
        shadow.receiveResult(pick, 1, new Intent().putExtra("selectCity", "上海市"));
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_search_city)).getText().toString());
        Wait.until(() -> HallListTest.ids(list).equals(List.of("107", "108", "109", "110")));

        main.findViewById(R.id.rl_news).performClick();
        assertEquals("com.renvemex.yuedao.activity.NewsActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        // Drains queued main-thread work left by the news tap before the search tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_search).performClick();
        assertEquals("com.renvemex.yuedao.activity.SearchHallActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_popular_coach).performClick();
        // This shortcut starts no activity; it switches the bottom tab to discovery instead.
        assertEquals(R.id.rb_discovery, ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getCheckedRadioButtonId());
    }
}
