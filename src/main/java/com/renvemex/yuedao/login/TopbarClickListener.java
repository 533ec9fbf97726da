/*
 * Handles the login top bar: the left button finishes LoginActivity with the slide_in_left and
 * slide_out_right animations, and the right button does nothing.
 */
package com.renvemex.yuedao.login;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

class TopbarClickListener implements Topbar.TopbarListener
{
    final LoginActivity activity;

    TopbarClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftClick()
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onRightClick()
    {

    }
}
