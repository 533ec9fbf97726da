/*
 * Checks the hall tab: it lists the six halls the stub server holds for the saved city, binds rows
 * correctly into a recycled view, opens hall details and the search screen, and reloads once a
 * different city is picked on the home tab. ids and hallList are package-level helpers that
 * HomeTest reuses.
 */
package com.renvemex.yuedao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HallListTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The ids of the halls the list shows. */
    static List<String> ids(XListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < Screens.rows(list).getCount(); i++) {
            ids.add(((NearbyGroundBean.DataEntity) Screens.rows(list).getItem(i)).id);
        }
        return ids;
    }

    /**
     * Returns the first HallListFragment in the activity's fragment manager, or null if the tab
     * has not been added yet.
     */
    static HallListFragment hallList(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HallListFragment) return (HallListFragment) f;
        }
        return null;
    }

    @Test
    public void listsTheSavedCitysHallsFollowsThePickedCityAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_radiogroup);
        tabs.check(R.id.rb_haoyou);
        Wait.until(() -> main.findViewById(R.id.xListView) != null);
        XListView list = (XListView) main.findViewById(R.id.xListView);
        Wait.until(() -> Screens.rows(list).getCount() > 0);
        assertEquals(List.of("101", "102", "103", "104", "105", "106"), ids(list));
        assertEquals("没有更多", list.getFootView().getFootText());
        // Captures a real row view, appends an empty DataEntity, and binds it at index 6 into that
        // same recycled view. The name must come out empty rather than keep row 0's text. The
        // extra entity is then removed so later positions match the server data again.
        View row = Screens.rows(list).getView(0, null, list);
        hallList(main).items.add(new NearbyGroundBean().new DataEntity());
        Screens.rows(list).getView(6, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        hallList(main).items.remove(6);

        // Header count plus 2 is data index 2, the third hall, so the detail screen must receive
        // id 103.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        assertEquals("103", shadowOf(main).getNextStartedActivity().getStringExtra("dgID"));
        main.findViewById(R.id.rl_search).performClick();
        assertEquals("com.renvemex.yuedao.activity.SearchHallActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Drains queued main-thread work before switching tabs.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.check(R.id.rb_booking);
        main.findViewById(R.id.tv_search_city).performClick();
        // Delivers the city picker's result as if 上海市 had been chosen, with result code 1. The
        // hall list reloads asynchronously, so the Wait covers the switch to ids 107–110.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 1, new Intent().putExtra("selectCity", "上海市"));
        tabs.check(R.id.rb_haoyou);
        Wait.until(() -> ids(list).equals(List.of("107", "108", "109", "110")));
    }
}
