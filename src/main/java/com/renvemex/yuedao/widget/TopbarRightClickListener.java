/*
 * Calls onRightClick on the Topbar's clickListener when the view using this is clicked; nothing
 * happens while no listener is set.
 */
package com.renvemex.yuedao.widget;

import android.view.View;

class TopbarRightClickListener implements View.OnClickListener {

    final Topbar topbar;

    TopbarRightClickListener(Topbar topbar) {
        this.topbar = topbar;
    }

    @Override
    public void onClick(View v) {
        if (topbar.clickListener != null) {
            topbar.clickListener.onRightClick();
        }
    }
}
