package com.renvemex.yuedao.login;

import android.view.View;

/**
 * Routes login button taps to the activity's onLoginClick through the watcher.
 */
class ValidateClickListener implements View.OnClickListener
{
    final PhoneTextWatcher watcher;

    ValidateClickListener(PhoneTextWatcher watcher)
    {
        this.watcher = watcher;
    }

    @Override
    public void onClick(View v)
    {
        watcher.activity.onLoginClick();
    }
}
