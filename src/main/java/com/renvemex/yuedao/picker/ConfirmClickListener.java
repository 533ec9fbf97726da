package com.renvemex.yuedao.picker;

import android.view.View;

import com.renvemex.yuedao.util.AvatarPicker;

class ConfirmClickListener implements View.OnClickListener {
    final CityPickerPresenter presenter;

    ConfirmClickListener(CityPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The popup closes even with no view attached; the chosen duanwei goes to the view only
        // if it is still attached.
        AvatarPicker.dismissPopup(this.presenter.popupWindow);
        if (this.presenter.isViewAttached()) {
            this.presenter.view.showDuanwei(this.presenter.selectedDuanwei);
        }
    }
}
