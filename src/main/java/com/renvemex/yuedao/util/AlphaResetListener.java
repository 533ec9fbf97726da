package com.renvemex.yuedao.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.PopupWindow;

/**
 * Holds the activity so its window alpha can be restored to 1.0 when the popup or dialog closes.
 */
final class AlphaResetListener implements PopupWindow.OnDismissListener, DialogInterface.OnDismissListener {
    final Activity activity;

    AlphaResetListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AvatarPicker.setWindowAlpha(activity, 1.0f);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismiss();
    }
}
