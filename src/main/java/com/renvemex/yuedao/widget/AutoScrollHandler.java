/*
 * Each message smoothly moves the RollViewPager to its stored position, then calls its
 * startAutoScroll again.
 */
package com.renvemex.yuedao.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

    final RollViewPager pager;

    AutoScrollHandler(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        pager.setCurrentItem(pager.position, true);
        pager.startAutoScroll();
    }
}
