/*
 * Handles taps on the AboutActivity top bar: the left button closes the activity and then applies
 * the slide-right exit transition, while the right button does nothing.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

/**
 * AboutActivity的顶部栏点击监听器
 *
 */
class AboutActivityTopbarListener implements Topbar.TopbarListener {
    final AboutActivity activity;

    AboutActivityTopbarListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onRightClick() {

    }
}
