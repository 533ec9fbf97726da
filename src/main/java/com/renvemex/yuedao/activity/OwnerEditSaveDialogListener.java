/*
 * Handles the save prompt opened from the OwnerEdit top bar and reaches the activity through that
 * top-bar listener: position 0 saves and then shows loading, and any other position leaves with a
 * slide-right transition.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;
import com.renvemex.yuedao.R;

/**
 * OwnerEdit顶部栏保存对话框的点击监听器
 */
class OwnerEditSaveDialogListener implements OnItemClickListener {
    final OwnerEditTopbarListener listener;

    OwnerEditSaveDialogListener(OwnerEditTopbarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            listener.activity.saveUser();
            listener.activity.showLoading();
        } else {
            listener.activity.finish();
            listener.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
