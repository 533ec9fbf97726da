/*
 * Handles the OwnerChangeActivity top bar: the left button sets the slide-right transition and
 * then finishes the activity, while the right button does nothing.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

/**
 * OwnerChangeActivity的顶部标题栏监听器
 *
 */
class OwnerChangeTopbarListener implements Topbar.TopbarListener {
    final OwnerChangeActivity activity;

    OwnerChangeTopbarListener(OwnerChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
