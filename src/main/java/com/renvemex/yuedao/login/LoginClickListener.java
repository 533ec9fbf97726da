/*
 * Holds only the PhoneTextWatcher and reaches the login activity through its activity field, so
 * each tap calls onLoginClick.
 */
package com.renvemex.yuedao.login;

import android.view.View;

/**
 * Routes login button taps to the activity's onLoginClick through the watcher.
 */
class LoginClickListener implements View.OnClickListener
{
    final PhoneTextWatcher watcher;

    LoginClickListener(PhoneTextWatcher watcher)
    {
        this.watcher = watcher;
    }

    @Override
    public void onClick(View v)
    {
        watcher.activity.onLoginClick();
    }
}
