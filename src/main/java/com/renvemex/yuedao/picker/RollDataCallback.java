/*
 * Handles carousel data for NearbyPresenter and chains straight into loading the first list page.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.domain.Roll_Data;

class RollDataCallback implements DataCallback<Roll_Data> {
    final NearbyPresenter presenter;

    RollDataCallback(NearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Roll_Data rollData) {
        if (presenter.isViewAttached()) {
            // Null data skips the carousel, but the list load still follows.
            if (rollData != null) {
                presenter.view.showCarousels(rollData);
            }
            // Cleared before loadList, which is blocked only by loadingList.
            presenter.loadingRollData = false;
            presenter.loadList(true, 0, null, "map");
        }
    }

    @Override
    public void onError(String errorMsg) {
        // After an error no list load follows; the next refresh starts the chain again.
        presenter.view.showError(errorMsg);
        presenter.loadingRollData = false;
    }
}
