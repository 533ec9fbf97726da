/*
 * After a real login, checks the owner settings screen: the size it shows for Glide's photo cache,
 * clearing that cache behind a confirm dialog, the about screen's version text, and logout. Logout
 * must clear the login state and cached entries, and switch both the settings screen and the owner
 * tab to their logged-out views.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.util.DataCache;
import com.renvemex.yuedao.util.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsAndClearsTheCacheShowsTheVersionAndLogsOut() throws Exception {
        MainActivity main = LoggedIn.ownerTab(server, "13700137000");
        File photos = Glide.getPhotoCacheDir(main);
        // Writes 1 MiB and 0.5 MiB, so the screen should show 1.5 MiB formatted as 1.50M.
        Files.write(new File(photos, "a.0").toPath(), new byte[1024 * 1024]);
        Files.write(new File(photos, "b.0").toPath(), new byte[512 * 1024]);

        main.findViewById(R.id.item_owner_setting).performClick();
        OwnerSettingActivity settings = Screens.follow(main);
        TextView size = (TextView) settings.findViewById(R.id.tv_clearcache);
        assertEquals("1.50M", size.getText().toString());
        // The phone number is shown masked, with its middle digits hidden.
        assertEquals("137****7000", ((TextView) settings.findViewById(R.id.tv_change_num)).getText().toString());

        settings.findViewById(R.id.rl_clearcache).performClick();
        Screens.click(Screens.dialog(), "确定");
        // The empty cache is shown as 0.0M, with one decimal rather than the two in 1.50M.
        Wait.until(() -> "0.0M".equals(size.getText().toString()));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // The cache directory may be removed entirely, so a missing directory counts as empty.
        assertEquals(0, photos.exists() ? photos.list().length : 0);

        settings.findViewById(R.id.rl_aboutus).performClick();
        AboutActivity about = Screens.follow(settings);
        assertEquals("1.0版本", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.tv_quit).performClick();
        // Logout goes through a confirm dialog. Afterwards the token and the cached user reply are
        // gone from DataCache.
        Screens.click(Screens.dialog(), "确定");
        assertFalse(UserManager.isLoggedIn());
        assertNull(DataCache.getCache(main).get("usertoken"));
        assertNull(DataCache.getCache(main).get("/oa/app/user/getUser"));
        assertEquals("未登录", ((TextView) settings.findViewById(R.id.tv_change_num)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_quit).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_owner_name).getVisibility());
        // isShown also requires every ancestor to be visible, so the owner tab itself must be on
        // screen with its login link.
        assertTrue(main.findViewById(R.id.tv_login).isShown());
    }
}
