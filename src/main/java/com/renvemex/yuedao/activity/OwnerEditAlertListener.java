/*
 * Answers the OwnerEditActivity save prompt: position 0 saves the user and then shows the loading
 * dialog, while any other position finishes the activity with a slide-right transition.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;
import com.renvemex.yuedao.R;

/**
 * OwnerEdit的保存提示监听器
 *
 */
class OwnerEditAlertListener implements OnItemClickListener {
    final OwnerEditActivity activity;

    OwnerEditAlertListener(OwnerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            activity.saveUser();
            activity.showLoading();
        } else {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
