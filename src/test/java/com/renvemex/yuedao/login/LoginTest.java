/*
 * Tests LoginActivity against the stub server. The login button becomes clickable only for an
 * 11-digit phone, and requesting a code disables the request button while the server issues one. A
 * wrong code keeps the screen open with an error toast, and the issued code logs the user in. The
 * second test covers local checks that stop before any request. open() builds a fresh activity and
 * caches its views in fields for each test.
 */
package com.renvemex.yuedao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.util.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule server = new ServerRule();

    private LoginActivity login;
    private EditText phone;
    private EditText code;
    private TextView getCode;
    private TextView loginButton;

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = (EditText) login.findViewById(R.id.et_phoneNum);
        code = (EditText) login.findViewById(R.id.et_code);
        getCode = (TextView) login.findViewById(R.id.tv_get_code);
        loginButton = (TextView) login.findViewById(R.id.btn_login);
    }

    @Test
    public void logsInWithTheCodeTheServerSent() {
        open();
        // 10 digits leave the button unclickable; the 11-digit number below makes it clickable.
        phone.setText("1380013800");
        assertFalse(loginButton.isClickable());
        phone.setText("13800138000");
        assertTrue(loginButton.isClickable());

        getCode.performClick();
        // The toast follows the server's reply, so the test polls instead of asserting
        // immediately.
        Wait.until(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(getCode.isEnabled());
        String sent = server.server.lastCode("13800138000");

        // Always picks a code different from the one sent: 4321 if the server sent 1234, otherwise
        // 1234.
        code.setText(sent.equals("1234") ? "4321" : "1234");
        loginButton.performClick();
        Wait.until(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());

        code.setText(sent);
        loginButton.performClick();
        Wait.until(login::isFinishing);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("13800138000", UserManager.getUserInfo().phone);
    }

    @Test
    public void refusesAMissingOrShortCodeAndABadPhone() {
        open();
        // 11 digits but starting with 12, a prefix the phone check rejects. The login button still
        // checks the code first: a missing code gives one toast and a 3-digit code gives another.
        phone.setText("12345678901");
        loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("123");
        loginButton.performClick();
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());

        // The code request validates the phone locally, leaves the button enabled, and sends
        // nothing, as the null lastCode confirms.
        getCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        assertNull(server.server.lastCode("12345678901"));
    }
}
