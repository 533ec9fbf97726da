/*
 * Checks MainActivity's tabs against the stub server. Events posted on the default EventBus select
 * tabs, and each tab's fragment is created once and afterwards only hidden or shown. Back must be
 * pressed twice to finish the activity.
 */
package com.renvemex.yuedao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.renvemex.yuedao.fragment.CoachListFragment;
import com.renvemex.yuedao.fragment.HallListFragment;
import com.renvemex.yuedao.fragment.HomeFragment;
import com.renvemex.yuedao.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns the first fragment of the type that the manager holds, or null while none has been
     * added yet; the waits poll this helper because fragment transactions run on the main looper.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void switchesTabsKeepingTheirFragmentsAndExitsOnASecondBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_radiogroup);
        Wait.until(() -> fragment(main, HomeFragment.class) != null);
        HomeFragment home = fragment(main, HomeFragment.class);

        // A MessageEvent of "2" must check the second radio button and show a HallListFragment
        // over the hidden home.
        EventBus.getDefault().post(new MessageEvent("2"));
        Wait.until(() -> fragment(main, HallListFragment.class) != null);
        assertEquals(R.id.rb_haoyou, tabs.getCheckedRadioButtonId());
        assertTrue(home.isHidden());
        assertFalse(fragment(main, HallListFragment.class).isHidden());

        // "3" moves on to the third tab, which hides the hall list in turn.
        EventBus.getDefault().post(new MessageEvent("3"));
        Wait.until(() -> fragment(main, CoachListFragment.class) != null);
        assertEquals(R.id.rb_discovery, tabs.getCheckedRadioButtonId());
        assertTrue(fragment(main, HallListFragment.class).isHidden());

        tabs.check(R.id.rb_booking);
        // Going back to the first tab must show the same HomeFragment instance again rather than
        // add a new one.
        Wait.until(() -> !home.isHidden());
        assertSame(home, fragment(main, HomeFragment.class));

        // The first back only shows the toast; the second, sent straight after, finishes the
        // activity.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }
}
