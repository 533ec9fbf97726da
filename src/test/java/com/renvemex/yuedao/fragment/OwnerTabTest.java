/*
 * Covers the owner tab. Logging in through LoginActivity with the code the stub server issued
 * makes the same tab swap its login link for the profile row. Calling the service line happens
 * only after the CALL_PHONE runtime permission is granted. openOwnerTab is the shared setup, and
 * each test starts from a fresh MainActivity.
 */
package com.renvemex.yuedao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OwnerTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds MainActivity, selects the owner tab, and waits for tv_login, because the tab's views
     * are not present until its content has been added.
     */
    private MainActivity openOwnerTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).check(R.id.rb_owner);
        Wait.until(() -> main.findViewById(R.id.tv_login) != null);
        return main;
    }

    @Test
    public void goesFromLoggedOutToTheProfileAfterALogin() {
        MainActivity main = openOwnerTab();
        View login = main.findViewById(R.id.tv_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_owner_name).getVisibility());

        login.performClick();
        Activity loginScreen = Screens.follow(main);
        assertEquals(LoginActivity.class, loginScreen.getClass());
        ((EditText) loginScreen.findViewById(R.id.et_phoneNum)).setText("13900139000");
        loginScreen.findViewById(R.id.tv_get_code).performClick();
        // lastCode returns the code the stub server issued for this phone; the test waits for it
        // and then types it in.
        Wait.until(() -> server.server.lastCode("13900139000") != null);
        ((EditText) loginScreen.findViewById(R.id.et_code)).setText(server.server.lastCode("13900139000"));
        loginScreen.findViewById(R.id.btn_login).performClick();
        // Finishing the login screen marks success. The views checked next belong to main, showing
        // that the tab refreshed without being reopened.
        Wait.until(loginScreen::isFinishing);

        assertEquals(View.GONE, login.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_owner_name).getVisibility());
        // The display name ends with the phone's last four digits: 13900139000 gives 用户9000.
        assertEquals("用户9000", ((TextView) main.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void callsTheServicePhoneOnceAllowed() {
        MainActivity main = openOwnerTab();
        main.findViewById(R.id.item_owner_phone).performClick();
        // Confirming without the permission only requests it; no ACTION_CALL intent may start yet.
        Screens.click(Screens.dialog(), "确定");
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        Intent next = shadow.getNextStartedActivity();
        // Passes if nothing was started, or if what was started is not a call.
        assertFalse(next != null && Intent.ACTION_CALL.equals(next.getAction()));

        // Grants the permission on the shadow application, then feeds the result back with the
        // request code and permissions recorded from the request, as the system would.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A second confirmation after the grant starts an ACTION_CALL intent carrying a tel: URI.
        Screens.click(Screens.dialog(), "确定");
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }
}
