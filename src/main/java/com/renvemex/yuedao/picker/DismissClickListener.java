package com.renvemex.yuedao.picker;

import android.view.View;

import com.renvemex.yuedao.util.AvatarPicker;

class DismissClickListener implements View.OnClickListener {
    final CityPickerPresenter presenter;

    DismissClickListener(CityPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // This only closes the popup; presenter state such as the picked duanwei stays unchanged.
        AvatarPicker.dismissPopup(this.presenter.popupWindow);
    }
}
