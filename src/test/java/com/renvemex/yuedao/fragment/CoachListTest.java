/*
 * Exercises the coach tab of MainActivity against the stub server from ServerRule. The big-name
 * list pages 10 and then 4 coaches, all of type "0". The personal tab loads type "1" coaches in a
 * second child fragment while only hiding the first, and tapping a row starts a detail screen
 * carrying that coach's id. A second test recreates the activity and counts big-name child
 * fragments, so restoring state must not add a duplicate list.
 */
package com.renvemex.yuedao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.domain.CoachList;
import com.renvemex.yuedao.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoachListTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Searching under autoFramLayout restricts the lookup to that container, so a view with the
     * same id elsewhere in the activity is not returned.
     */
    private static XListView shownList(MainActivity main, int layoutRoot) {
        return (XListView) main.findViewById(R.id.autoFramLayout).findViewById(layoutRoot);
    }

    @Test
    public void listsBigNameAndPersonalCoachesPagedAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).check(R.id.rb_discovery);
        Wait.until(() -> main.findViewById(R.id.autoFramLayout) != null && shownList(main, R.id.xListView) != null);
        // The fragment is found by type; if the tab never added it, coaches stays null and the
        // next line throws.
        CoachListFragment coaches = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoachListFragment) coaches = (CoachListFragment) f;
        }
        DakeCocahListFragment dake = coaches.dakeFragment;
        // A first page of 10 followed by a total of 14 after the footer click means the second
        // page held 4. The footer text "没有更多" confirms it was the last page.
        Wait.until(() -> dake.coachs.size() == 10);
        dake.xListView.getFootView().performClick();
        Wait.until(() -> dake.coachs.size() == 14);
        assertEquals("没有更多", dake.xListView.getFootView().getFootText());
        for (CoachList.Entity.CoachsBean coach : dake.coachs) {
            assertEquals("0", coach.type);
        }

        ((RadioGroup) main.findViewById(R.id.radiogroup)).check(R.id.btn_personal);
        // coaches is reassigned inside the loop, so it is not effectively final; this copy lets
        // the lambda below capture it.
        CoachListFragment tab = coaches;
        Wait.until(() -> tab.personalFragment != null && tab.personalFragment.coachs.size() == 10);
        assertEquals("1", tab.personalFragment.coachs.get(0).type);
        // Switching tabs hides the big-name fragment rather than removing it, which is why its
        // list and data are still used below.
        assertEquals(true, dake.isHidden());

        // ListView positions count header views first, so adding getHeaderViewsCount() maps
        // position to data index 11. That is the twelfth coach, which came from the second page.
        dake.xListView.performItemClick(null, dake.xListView.getHeaderViewsCount() + 11, 0);
        assertEquals(dake.coachs.get(11).id, shadowOf(main).getNextStartedActivity().getStringExtra("coachId"));
    }

    @Test
    public void keepsOneBigNameListWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) main.get().findViewById(R.id.main_radiogroup)).check(R.id.rb_discovery);
        // Idling lets the tab switch's pending fragment work run before recreate(); otherwise
        // there would be nothing to restore.
        shadowOf(Looper.getMainLooper()).idle();
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts DakeCocahListFragment children across every CoachListFragment. A count above 1
        // means recreation created a new list beside the restored one.
        int lists = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CoachListFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof DakeCocahListFragment) lists++;
                }
            }
        }
        assertEquals(1, lists);
    }
}
