/*
 * Opens a hall's full-screen photo viewer from the hall detail banner and checks it end to end:
 * the image URLs it receives, the page and indicator dot selected at start, paging, double-tap
 * zoom, and closing on a single tap. The helpers read the pager's current fragment, find the
 * single lit indicator dot, and send down/up touch pairs. Tap timing follows the main looper's
 * clock, which advances only when the test idles it, so gaps between taps are exact.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheTappedHallPhotoThenSwipesZoomsAndClosesOnATap() {
        HallDetailActivity hall = HallDetailTest.open("101");
        ViewPager banner = HallDetailTest.banner(hall);
        // Jumps to the second banner item without animation. The loop below clicks the child whose
        // left edge equals the scroll offset, which is the page on screen, so the viewer should
        // open at index 1.
        banner.setCurrentItem(1, false);
        // Waits until the banner has scrolled; comparing children against an offset of zero would
        // click the first page instead.
        Wait.until(() -> banner.getScrollX() > 0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        ImagePagerActivity viewer = Screens.follow(hall);
        assertArrayEquals(new String[]{"http://img.example/hall/101/1.jpg", "http://img.example/hall/101/2.jpg",
                "http://img.example/hall/101/3.jpg", "http://img.example/hall/101/4.jpg"}, viewer.getIntent().getStringArrayExtra("image_urls"));
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The fragment for the current page carries its image URL in its arguments as url.
        assertEquals("http://img.example/hall/101/2.jpg", shown(pager).getArguments().getString("url"));
        assertEquals(1, litDot(viewer));

        pager.setCurrentItem(3, false);
        assertEquals("http://img.example/hall/101/4.jpg", shown(pager).getArguments().getString("url"));
        assertEquals(3, litDot(viewer));

        ImageView photo = (ImageView) shown(pager).getView().findViewById(R.id.image);
        // Two taps half the double-tap timeout apart form a double tap. The image matrix's x scale
        // of 2 then shows the photo zoomed.
        tap(photo, 0);
        tap(photo, ViewConfiguration.getDoubleTapTimeout() / 2);
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);

        // Idling a full second first lets the double-tap window lapse, so the next tap counts as a
        // single tap; the second idle lets the close happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(photo, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }

    private static Fragment shown(ViewPager pager) {
        // Relies on the adapter's instantiateItem returning the fragment already shown at this
        // position, so its arguments and view are those on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static int litDot(ImagePagerActivity viewer) {
        ViewGroup dots = (ViewGroup) viewer.findViewById(R.id.lnear_point);
        int lit = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Dots are told apart by the drawable resource their background was created from.
            if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.shape_point_light) {
                // Fails if a second dot is lit; -1 is returned when none is.
                assertEquals(-1, lit);
                lit = i;
            }
        }
        return lit;
    }

    private static void tap(View view, long after) {
        // Idling moves SystemClock.uptimeMillis forward by the delay, so consecutive taps are
        // exactly this far apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(after));
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The 50 ms press is well under the long-press timeout. The up event keeps the down time
        // so both events belong to one gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
