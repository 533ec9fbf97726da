/*
 * Popup dismiss listener with the same effect as ActivityCloseListener: it sets the activity's
 * window alpha back to 1.0.
 */
package com.renvemex.yuedao.picker;

import android.app.Activity;
import android.widget.PopupWindow;

import com.renvemex.yuedao.util.AvatarPicker;

class ActivityDismissListener implements PopupWindow.OnDismissListener {
    final Activity activity;
    final CityPickerPresenter presenter;

    ActivityDismissListener(CityPickerPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Runs each time the popup it is registered on is dismissed, whatever the presenter's
        // state.
        AvatarPicker.setWindowAlpha(this.activity, 1.0f);
    }
}
