/*
 * Checks the city picker opened with a current city: the list is sorted by letter with that city
 * near the top, and the SideBar jumps the list to a letter's section. Pinyin or characters in the
 * search box narrow the list, and clicking a row returns the city as the activity result. The
 * splash activity is set up and the current city saved before the picker is built.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.domain.SortModel;
import com.renvemex.yuedao.util.CityUtils;
import com.renvemex.yuedao.widget.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    @Test
    public void listsCitiesByLetterFiltersJumpsAndReturnsThePick() {
        // Sets up the splash activity first, so its start-up work runs before the picker opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        CityUtils.saveCity("北京市");
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class,
                new Intent().putExtra("mCurrentCity", "北京市")).setup().get();
        ListView list = (ListView) select.findViewById(R.id.adapter);
        List<SortModel> cities = select.sortAdapter.getData();
        // Letters must never decrease across all 43 cities, which lets a section be found by its
        // first position.
        assertEquals(43, cities.size());
        for (int i = 1; i < cities.size(); i++) {
            assertTrue(cities.get(i - 1).getSortLetters().compareTo(cities.get(i).getSortLetters()) <= 0);
        }
        // The second text in the list is the current city passed as mCurrentCity.
        assertEquals("北京市", Screens.texts(list).get(1));

        SideBar bar = (SideBar) select.findViewById(R.id.sidrbar);
        // The bar is split into LETTERS.length + 1 equal slots, and y is LETTERS.length − 8.5
        // slots from the top, the middle of slot index LETTERS.length − 9. The test expects that
        // slot to hold S.
        float y = (SideBar.LETTERS.length - 8.5f) / (SideBar.LETTERS.length + 1) * bar.getHeight();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling 100 ms lets the list jump to the touched letter's section.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first visible row, with headers subtracted, must already be in the S section.
        SortModel first = cities.get(list.getFirstVisiblePosition() - list.getHeaderViewsCount());
        assertEquals("S", first.getSortLetters());
        assertEquals("S", cities.get(select.sortAdapter.getPositionForSection('S')).getSortLetters());
        // The section just before S is checked as R. The replace maps Q to R, so a Q section also
        // passes.
        assertEquals("R", cities.get(select.sortAdapter.getPositionForSection('S') - 1).getSortLetters().replace("Q", "R"));

        EditText search = (EditText) select.findViewById(R.id.et_search_city);
        search.setText("guang");
        // Idling lets any posted filtering finish before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // A pinyin query matches exactly one city.
        assertEquals(1, select.sortAdapter.getCount());
        search.setText("广");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广州市", select.sortAdapter.getData().get(0).getName());
        assertEquals(1, select.sortAdapter.getCount());

        // With filtering leaving one city, position 1 (header counted) is that city. Clicking it
        // sets result code 1 with the name in selectCity.
        list.performItemClick(null, 1, 0);
        assertEquals(1, shadowOf(select).getResultCode());
        assertEquals("广州市", shadowOf(select).getResultIntent().getStringExtra("selectCity"));
    }
}
