/*
 * Drives the change-phone flow against the stub server. The first test goes from settings to
 * OwnerChangeActivity to verify the current phone's code, then to OwnerNextActivity for the new
 * phone, and tries a wrong code before the right one at each stage. It then checks that the new
 * number reaches the server, UserManager and the settings screen. The second test destroys the
 * new-phone screen right after submitting and checks that the reply is still saved. Codes come
 * from the server's record of what it sent, read through the ServerRule.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.util.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void checksTheOldPhonesCodeThenMovesToTheNewPhone() throws Exception {
        MainActivity main = LoggedIn.ownerTab(server, "13500135000");
        main.findViewById(R.id.item_owner_setting).performClick();
        OwnerSettingActivity settings = Screens.follow(main);
        settings.findViewById(R.id.rl_changephone).performClick();
        ActivityController<OwnerChangeActivity> change = next(settings, OwnerChangeActivity.class);
        View screen = change.get().getWindow().getDecorView();
        // The current number is shown with its middle four digits masked.
        assertEquals("请输入手机号135****5000收到的验证码", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());

        String code = sendCode(screen, "13500135000");
        View nextButton = screen.findViewById(R.id.btn_next);
        enterCode(screen, wrong(code));
        tap(nextButton);
        // The old-phone step reports a wrong code in a dialog, which must be dismissed before
        // retrying.
        Wait.until(() -> Screens.dialog().isShown() && Screens.texts(Screens.dialog()).contains("验证码错误"));
        Screens.click(Screens.dialog(), "确定");
        enterCode(screen, code);
        tap(nextButton);
        Wait.until(change.get()::isFinishing);
        // Destroyed only after it has finished; its started intent is still read from its shadow
        // below.
        change.pause().stop().destroy();

        ActivityController<OwnerNextActivity> next = next(change.get(), OwnerNextActivity.class);
        screen = next.get().getWindow().getDecorView();
        View finishButton = screen.findViewById(R.id.btn_finish);
        EditText newPhone = (EditText) screen.findViewById(R.id.et_owner_phoneNum);
        newPhone.setText("1590015900");
        // Ten digits keep the finish button unclickable, and eleven make it clickable.
        assertFalse(finishButton.isClickable());
        newPhone.setText("15900159000");
        assertTrue(finishButton.isClickable());
        code = sendCode(screen, "15900159000");
        enterCode(screen, wrong(code));
        tap(finishButton);
        // The new-phone step reports a wrong code as a toast and keeps the screen open.
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(next.get().isFinishing());
        enterCode(screen, code);
        tap(finishButton);
        Wait.until(next.get()::isFinishing);
        next.pause().stop().destroy();

        assertEquals("15900159000", LoggedIn.serverUser().getString("phone"));
        assertEquals("15900159000", UserManager.getUserInfo().phone);
        assertTrue(UserManager.isLoggedIn());
        // The settings screen, still alive under the flow, shows the new number masked in the same
        // way.
        assertEquals("159****9000", ((TextView) settings.findViewById(R.id.tv_change_num)).getText().toString());
    }

    @Test
    public void aNewPhoneAnsweredAfterTheScreenClosedIsStillSaved() throws Exception {
        LoggedIn.ownerTab(server, "13500135001");
        ActivityController<OwnerNextActivity> next = Robolectric.buildActivity(OwnerNextActivity.class).setup();
        View screen = next.get().getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.et_owner_phoneNum)).setText("15900159001");
        enterCode(screen, sendCode(screen, "15900159001"));
        tap(screen.findViewById(R.id.btn_finish));
        // Destroyed before the server's reply is handled; the wait then runs the looper until the
        // reply lands.
        next.pause().stop().destroy();
        Wait.until(() -> "15900159001".equals(UserManager.getUserInfo().phone));
    }

    private static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the intent names the expected class, and builds from that intent so its
        // extras reach the new screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Taps the screen's get-code button and returns the code the server sent to the phone.
     */
    private String sendCode(View screen, String phone) {
        View getCode = screen.findViewById(R.id.tv_get_code);
        assertTrue(getCode.isEnabled());
        // Cleared first so a toast from an earlier send can't satisfy the wait.
        ShadowToast.reset();
        getCode.performClick();
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the button must be disabled.
        assertFalse(getCode.isEnabled());
        return server.server.lastCode(phone);
    }

    private static void enterCode(View screen, String code) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
    }

    private static String wrong(String code) {
        // Always differs from the real code: "1234" unless that is the code, then "4321".
        return code.equals("1234") ? "4321" : "1234";
    }

    private static void tap(View button) {
        // performClick would run the listener even on an unclickable view, so clickability is
        // asserted first.
        assertTrue(button.isClickable());
        button.performClick();
    }
}
