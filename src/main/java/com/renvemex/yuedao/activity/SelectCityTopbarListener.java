/*
 * Topbar handler for the city picker: the left button finishes the picker with the slide-right
 * animation and sets no result, and the right button does nothing.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

class SelectCityTopbarListener implements Topbar.TopbarListener {
    final SelectCityActivity activity;

    SelectCityTopbarListener(final SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onRightClick() {
    }
}
