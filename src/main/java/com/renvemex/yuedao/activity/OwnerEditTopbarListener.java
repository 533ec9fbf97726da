/*
 * Drives the OwnerEdit top bar: the left button opens a cancelable save-confirmation alert whose
 * choices go to OwnerEditSaveDialogListener, and the right button saves at once with no prompt or
 * loading dialog.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.AlertView;
import com.renvemex.yuedao.widget.Topbar;

/**
 * OwnerEdit的顶部标题栏监听器
 *
 */
class OwnerEditTopbarListener implements Topbar.TopbarListener {
    final OwnerEditActivity activity;

    OwnerEditTopbarListener(OwnerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        new AlertView("提示", "是否需要保存？", "取消",
                new String[]{"确定"}, null, activity.activity, AlertView.Style.Alert,
                new OwnerEditSaveDialogListener(this)).setCancelable(true).show();
    }

    @Override
    public void onRightClick() {
        activity.saveUser();
    }
}
