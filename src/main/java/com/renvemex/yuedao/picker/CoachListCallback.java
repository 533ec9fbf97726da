/*
 * Applies one page of coaches to CoachListPresenter. On a refresh the stored list is cleared
 * first; the page is then appended and shown, and the offset moves on only when the page was full.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.domain.CoachList;

import java.util.ArrayList;

class CoachListCallback implements DataCallback<ArrayList<CoachList.Entity.CoachsBean>> {
    final CoachListPresenter presenter;

    CoachListCallback(CoachListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArrayList<CoachList.Entity.CoachsBean> coachs) {
        if (presenter.isViewAttached()) {
            presenter.view.hideLoading();
            // A null page leaves the list and the offset untouched, but loading is still cleared
            // below.
            if (coachs != null) {
                // refreshing is reset here, so both showCoachMessage calls below always receive
                // false.
                if (presenter.refreshing) {
                    presenter.coaches.clear();
                    presenter.refreshing = false;
                }
                presenter.coaches.addAll(coachs);
                presenter.view.showCoaches(presenter.coaches);
                // A page shorter than pageSize items is taken as the last one.
                if (coachs.size() < presenter.pageSize) {
                    presenter.view.showCoachMessage("没有更多", presenter.refreshing);
                } else {
                    // offset is that of the next page: 0, then 10, then 20.
                    presenter.offset += presenter.pageSize;
                    presenter.view.showCoachMessage("加载更多", presenter.refreshing);
                }
            }
            // loading is reset only while a view is attached; after a detach the presenter stays
            // marked as loading.
            presenter.loading = false;
        }

    }

    @Override
    public void onError(String errorMsg) {
        presenter.view.hideLoading();
        presenter.view.showError(errorMsg);
        // Clearing loading lets the next loadCoaches call retry.
        presenter.loading = false;
    }
}
