/*
 * Delivers a class-info result to HallDetailPresenter and clears its loading flag on both
 * outcomes, so loadClassInfo will accept the next request.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.domain.ClassInfoBean;

class ClassInfoCallback implements DataCallback<ClassInfoBean.Entity> {
    final HallDetailPresenter presenter;

    ClassInfoCallback(HallDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ClassInfoBean.Entity result) {
        // Cleared before the attach check, so a view that detached mid-request does not leave
        // loadClassInfo blocked.
        presenter.loading = false;
        if (presenter.isViewAttached()) {
            presenter.view.showClassInfo(result);
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onError(String errorMsg) {
        presenter.loading = false;
        presenter.view.hideLoading();
        presenter.view.showError(errorMsg);
    }
}
