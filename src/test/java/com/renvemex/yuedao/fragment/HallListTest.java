package com.renvemex.yuedao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;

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

@RunWith(RobolectricTestRunner.class)
public class HallListTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pagesThroughAllHallsAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).check(R.id.rb_haoyou);
        Wait.until(() -> main.findViewById(R.id.xListView) != null);
        XListView list = (XListView) main.findViewById(R.id.xListView);
        Wait.until(() -> Screens.rows(list).getCount() == 10);

        list.getFootView().performClick();
        Wait.until(() -> Screens.rows(list).getCount() == 14);
        assertEquals("没有更多", list.getFootView().getFootText());

        list.performItemClick(null, list.getHeaderViewsCount() + 12, 0);
        assertEquals(((NearbyGroundBean.DataEntity) Screens.rows(list).getItem(12)).id,
                shadowOf(main).getNextStartedActivity().getStringExtra("dgID"));
        main.findViewById(R.id.rl_search).performClick();
        assertEquals("com.renvemex.yuedao.activity.SearchHallActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
