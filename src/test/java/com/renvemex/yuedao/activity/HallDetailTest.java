/*
 * Opens hall detail screens by dgID against the stub server. The first test checks each hall's
 * texts, banner size, class-type switching and the coach and personal tabs, and that the second
 * hall shows its own classes instead of the first's. The second test checks that calling waits for
 * dialog confirmation and that a screen without an id starts nothing. The third opens the map from
 * the address row and checks the markers before and after a location is set. It also checks that
 * tapping a marker shows the hall's name and tapping the map hides it.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baidu.mapapi.map.Marker;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HallDetailTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Opens a hall as the hall lists do and waits for its class types to show. */
    static HallDetailActivity open(String hallId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HallDetailActivity.class).putExtra("dgID", hallId);
        HallDetailActivity hall = Screens.start(intent);
        // The grid is looked up again on every poll, and the wait ends only once it holds at least
        // one class type.
        Wait.until(() -> hall.findViewById(R.id.gv_class_name) != null
                && ((ViewGroup) hall.findViewById(R.id.gv_class_name)).getChildCount() > 0);
        return hall;
    }

    static List<String> shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    static ViewPager banner(HallDetailActivity hall) {
        // The banner's pager is taken to be its first child.
        return (ViewPager) ((ViewGroup) hall.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    /** Taps a call row and confirms the dialog; nothing is dialled before that. */
    static Intent callConfirmed(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Checked between the tap and the confirm; the confirmed intent must then use ACTION_CALL.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Screens.click(Screens.dialog(), "确定");
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    @After
    public void forgetLocation() {
        // Clears the location properties the map test sets, so later tests start without a
        // location.
        System.clearProperty("yuedao.location.lat");
        System.clearProperty("yuedao.location.lng");
    }

    @Test
    public void showsEachHallWithItsPhotosClassesAndCoaches() {
        HallDetailActivity first = open("101");
        assertTrue(shown(first).toString(), shown(first).containsAll(List.of("韩武跆拳道(望京店)",
                "北京市朝阳区望京街10号望京SOHO T3 B1层", "联系电话：010-64718826", "少儿启蒙班", "竞技实战班", "12-19", "09:00-10:30")));
        // Four banner pages for hall 101, against three for 102 below.
        assertEquals(4, banner(first).getAdapter().getCount());
        GridView types = (GridView) first.findViewById(R.id.gv_class_name);
        // Picking the second class type loads that type's schedule, waited for through one of its
        // times.
        types.performItemClick(types.getChildAt(1), 1, 0);
        Wait.until(() -> shown(first).contains("18:30-20:00"));

        first.findViewById(R.id.rb_coach).performClick();
        Wait.until(() -> shown(first).contains("金成浩"));
        first.findViewById(R.id.rb_personal).performClick();
        Wait.until(() -> shown(first).contains("刘思雨") && !shown(first).contains("金成浩"));
        // Back on the classes tab the loaded schedule shows at once, with no wait, and the
        // personal coach list is gone.
        first.findViewById(R.id.rb_classes).performClick();
        assertTrue(shown(first).contains("18:30-20:00"));
        assertFalse(shown(first).contains("刘思雨"));

        HallDetailActivity second = open("102");
        assertTrue(shown(second).containsAll(List.of("龙跃跆拳道(国贸店)", "联系电话：010-65052217", "成人健身班")));
        assertFalse(shown(second).contains("少儿启蒙班"));
        assertEquals(3, banner(second).getAdapter().getCount());
        second.findViewById(R.id.rb_coach).performClick();
        Wait.until(() -> shown(second).contains("王海峰"));
    }

    @Test
    public void callsTheHallOnlyAfterConfirming() {
        assertEquals("tel:010-65052217", callConfirmed(open("102"), R.id.item_detail_phone).getDataString());

        // Opened with no dgID: tapping the address or the phone must start nothing, and the single
        // null check covers both taps.
        HallDetailActivity none = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HallDetailActivity.class));
        none.findViewById(R.id.item_detail_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        none.findViewById(R.id.item_detail_phone).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void mapShowsTheHallAndTheUserOnceLocated() {
        List<View> markers = markers(openMap());
        assertEquals(1, markers.size());
        // A delta of 0 requires the exact coordinates.
        assertEquals(39.9962, position(markers.get(0))[0], 0);
        assertEquals(116.4706, position(markers.get(0))[1], 0);

        // With these properties set, running the splash until it finishes must give the map a
        // second marker at exactly these coordinates.
        System.setProperty("yuedao.location.lat", "39.99");
        System.setProperty("yuedao.location.lng", "116.47");
        SplashActivity splash = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Wait.until(splash::isFinishing);
        HallDetailWithBDMap map = openMap();
        markers = markers(map);
        assertEquals(2, markers.size());
        // The user's marker comes after the hall's and is told apart by its content description.
        assertEquals("我的位置", markers.get(1).getContentDescription());
        assertEquals(39.99, position(markers.get(1))[0], 0);
        assertEquals(116.47, position(markers.get(1))[1], 0);

        View mapView = map.findViewById(R.id.mapView);
        // Tapping the hall marker shows the hall's name inside the map view, and tapping the map
        // hides it again.
        markers.get(0).performClick();
        assertTrue(Screens.texts(mapView).contains("韩武跆拳道(望京店)"));
        mapView.performClick();
        assertFalse(Screens.texts(mapView).contains("韩武跆拳道(望京店)"));
    }

    private static HallDetailWithBDMap openMap() {
        HallDetailActivity hall = open("101");
        // Tapping the address row starts the map screen, which is followed and then waited on
        // until its markers are added.
        hall.findViewById(R.id.item_detail_address).performClick();
        HallDetailWithBDMap map = Screens.follow(hall);
        assertTrue(shown(map).contains("韩武跆拳道(望京店)"));
        Wait.until(() -> !markers(map).isEmpty());
        return map;
    }

    private static List<View> markers(HallDetailWithBDMap map) {
        ViewGroup mapView = (ViewGroup) map.findViewById(R.id.mapView);
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < mapView.getChildCount(); i++) {
            // Only children tagged with a Marker count, which leaves out the map's other views.
            if (mapView.getChildAt(i).getTag() instanceof Marker) {
                markers.add(mapView.getChildAt(i));
            }
        }
        return markers;
    }

    private static double[] position(View marker) {
        Marker tag = (Marker) marker.getTag();
        // Returns latitude first, then longitude.
        return new double[]{tag.getPosition().latitude, tag.getPosition().longitude};
    }
}
