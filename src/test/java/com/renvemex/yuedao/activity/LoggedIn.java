/*
 * Logs a test user in through the real owner-tab and login screens, then reads that user back from
 * the server with the same request client the app uses. ownerTab must come first in a test:
 * serverUser sets no token of its own and relies on the login state the app keeps.
 */
package com.renvemex.yuedao.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.login.LoginActivity;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.net.RequestParams;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A user logged in through the owner tab's login, as in OwnerTabTest, and the server's copy of
 * that user.
 */
final class LoggedIn {
    private LoggedIn() {
    }

    /**
     * The main screen on the owner tab, logged in as the phone with the code the server sent.
     */
    static MainActivity ownerTab(ServerRule server, String phone) {
        // setup() runs create, start and resume, so the views exist before they are clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).check(R.id.rb_owner);
        // The login link appears only once the owner tab's content is shown.
        Wait.until(() -> main.findViewById(R.id.tv_login) != null);
        main.findViewById(R.id.tv_login).performClick();
        // Robolectric records the started intent but doesn't launch it, so the login screen is
        // built from that intent here.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        ((EditText) login.get().findViewById(R.id.et_phoneNum)).setText(phone);
        login.get().findViewById(R.id.tv_get_code).performClick();
        // The verification code is read from the server fake once it has recorded one for this
        // phone.
        Wait.until(() -> server.server.lastCode(phone) != null);
        ((EditText) login.get().findViewById(R.id.et_code)).setText(server.server.lastCode(phone));
        login.get().findViewById(R.id.btn_login).performClick();
        // The login screen finishing is the sign of success. Its controller is then taken through
        // pause, stop and destroy before the main screen is returned.
        Wait.until(login.get()::isFinishing);
        login.pause().stop().destroy();
        return main;
    }

    /**
     * The user the server holds for the logged-in token (its user/userInfo reply).
     */
    static JSONObject serverUser() throws Exception {
        // A one-element array lets the callbacks, which can capture only effectively final locals,
        // pass the reply out.
        String[] reply = new String[1];
        RequestParams params = new RequestParams();
        params.setModule("user");
        params.setAction("userInfo");
        ApiClient.request(params, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void onFailure(String error) {
                // Failure text fills the same slot, so the wait ends either way. The JSON read
                // below then fails the test unless the text holds entity.user.
                reply[0] = error;
            }
        });
        Wait.until(() -> reply[0] != null);
        return new JSONObject(reply[0]).getJSONObject("entity").getJSONObject("user");
    }
}
