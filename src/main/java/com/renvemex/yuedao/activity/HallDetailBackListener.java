package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

/**
 * Topbar handler for the hall map screen: back closes the activity with a slide-right animation,
 * and the right button does nothing.
 */
class HallDetailBackListener implements Topbar.TopbarListener
{
    final HallDetailWithBDMap hallDetail;

    HallDetailBackListener(HallDetailWithBDMap activity)
    {
        hallDetail = activity;
    }

    @Override
    public void onLeftClick()
    {
        hallDetail.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        hallDetail.finish();
    }

    @Override
    public void onRightClick()
    {

    }
}
