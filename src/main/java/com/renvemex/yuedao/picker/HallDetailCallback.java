/*
 * Shows a loaded hall detail and hides the loading indicator; the success path touches the view
 * only while it is attached.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.domain.HallDetail;

class HallDetailCallback implements DataCallback<HallDetail.DetailEntity> {
    final HallDetailPresenter presenter;

    HallDetailCallback(HallDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HallDetail.DetailEntity result) {
        if (presenter.isViewAttached()) {
            presenter.view.showHallDetail(result);
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Errors go to the view directly and leave the presenter's loading flag alone; loadDetail
        // never sets that flag.
        presenter.view.hideLoading();
        presenter.view.showError(errorMsg);
    }
}
