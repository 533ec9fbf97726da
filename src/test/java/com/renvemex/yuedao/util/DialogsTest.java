/*
 * Tests two dialog helpers on a bare Activity. The select dialog lists the given options, hands
 * the tapped position to its listener, closes, and leaves the window fully opaque. The loading
 * dialog shows either its default message or the one it is given.
 */
package com.renvemex.yuedao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void theSelectDialogHandsThePickedOptionToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // A one-element array lets the lambda record the position.
        int[] picked = {-1};
        DialogUtils.showSelectDialog(activity, anchor, Arrays.asList("距离最近", "价格最低"), (view, position) -> picked[0] = position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = (ListView) dialog.findViewById(R.id.select_listView);
        assertEquals(2, options.getAdapter().getCount());
        assertEquals("价格最低", options.getAdapter().getItem(1));
        options.performItemClick(null, 1, 1);
        assertEquals(1, picked[0]);
        assertFalse(dialog.isShowing());
        // Idling lets the dismissal's queued work run before the window alpha is read; it must be
        // exactly 1.0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void theLoadingDialogShowsItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog loading = LoadingDialogs.createLoadingDialog(activity);
        loading.show();
        assertTrue(Screens.texts(loading.getWindow().getDecorView()).contains("加载中..."));
        LoadingDialogs.createLoadingDialog(activity, "提交中").show();
        // Only the custom text appears, so it replaces the default message rather than adding to
        // it.
        assertEquals(Arrays.asList("提交中"), Screens.texts(Screens.dialog()));
    }
}
