/*
 * Handles the top bar of the hall detail map screen: a left click applies the slide-right
 * animation and closes the activity, and a right click does nothing.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

class HallDetailBackListener implements Topbar.TopbarListener
{
    final HallDetailWithBDMap activity;

    HallDetailBackListener(HallDetailWithBDMap activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftClick()
    {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        activity.finish();
    }

    @Override
    public void onRightClick()
    {

    }
}
