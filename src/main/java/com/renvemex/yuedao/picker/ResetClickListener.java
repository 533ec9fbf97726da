/*
 * Click listener whose only effect is to close the presenter's popup window.
 */
package com.renvemex.yuedao.picker;

import android.view.View;

import com.renvemex.yuedao.util.AvatarPicker;

class ResetClickListener implements View.OnClickListener {
    final CityPickerPresenter presenter;

    ResetClickListener(CityPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // No presenter state, such as the picked values, changes here.
        AvatarPicker.dismissPopup(this.presenter.popupWindow);
    }
}
