package com.renvemex.yuedao.picker;

import android.view.View;

import com.renvemex.yuedao.util.AvatarPicker;

class SelectClickListener implements View.OnClickListener {
    final CityPickerPresenter presenter;

    SelectClickListener(CityPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AvatarPicker.dismissPopup(this.presenter.popupWindow);
        if (this.presenter.isViewAttached()) {
            // The city is read from the wheel at click time, so it matches what is on screen;
            // the index must be valid for cities.
            this.presenter.selectedCity = this.presenter.cities[this.presenter.cityWheel.getCurrentItem()];
            // The province is whatever selectedProvince already holds; it is not re-read from any
            // wheel here.
            this.presenter.view.showPair(this.presenter.selectedProvince, this.presenter.selectedCity);
        }
    }
}
