package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.widget.wheel.OnWheelChangedListener;
import com.renvemex.yuedao.widget.wheel.WheelView;

/**
 * Keeps the presenter's selectedDuanwei in step with the wheel, looking names up in the entries
 * array it was given.
 */
class WheelItemListener implements OnWheelChangedListener {
    final CityPickerPresenter presenter;
    final String[] entries;

    WheelItemListener(CityPickerPresenter presenter, String[] entries) {
        this.presenter = presenter;
        this.entries = entries;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item, not newValue; that index must fall inside entries or this
        // throws.
        this.presenter.selectedDuanwei = this.entries[wheel.getCurrentItem()];
    }
}
