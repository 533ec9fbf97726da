package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.widget.wheel.OnWheelChangedListener;
import com.renvemex.yuedao.widget.wheel.WheelView;

/**
 * Keeps the presenter's area in step with the wheel, looking names up in the cities array it was
 * given.
 */
class WheelItemListener implements OnWheelChangedListener {
    final CityPickerPresenter presenter;
    final String[] cities;

    WheelItemListener(CityPickerPresenter presenter, String[] strArr) {
        this.presenter = presenter;
        this.cities = strArr;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item, not newValue; that index must fall inside cities or this
        // throws.
        this.presenter.area = this.cities[wheel.getCurrentItem()];
    }
}
