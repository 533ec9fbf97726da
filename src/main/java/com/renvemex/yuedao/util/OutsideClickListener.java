/*
 * Closes the AvatarPicker popup when its root view is clicked and clears the shared field, and
 * does nothing if no popup is showing.
 */
package com.renvemex.yuedao.util;

import android.view.View;

final class OutsideClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (AvatarPicker.popupWindow != null && AvatarPicker.popupWindow.isShowing()) {
            AvatarPicker.popupWindow.dismiss();
            AvatarPicker.popupWindow = null;
        }
    }
}
