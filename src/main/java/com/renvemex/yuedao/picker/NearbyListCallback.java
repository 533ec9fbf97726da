/*
 * Merges a page of nearby grounds into NearbyPresenter's items. A refresh clears the items and
 * resets page to 0; the data is then appended and shown, and page advances only when a full page
 * arrived. Both loading flags are then cleared so new loads can start.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;

import java.util.List;

/**
 * Typed on raw List; the unchecked addAll below puts the elements into the presenter's DataEntity
 * list.
 */
class NearbyListCallback implements DataCallback<List> {
    final NearbyPresenter presenter;
    final boolean isRefresh;

    NearbyListCallback(NearbyPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        isRefresh = refresh;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(List data) {
        if (presenter.isViewAttached()) {
            presenter.view.hideLoading();
            if (isRefresh) {
                presenter.items.clear();
                // page counts the full pages since the last refresh: a full first page makes it 1,
                // so loadMore then asks from offset 10.
                presenter.page = 0;
            }
            presenter.items.addAll(data);
            presenter.view.showGrounds(presenter.items);
            //如果获取的数据不够一页，显示结束提示
            if (data.size() < presenter.pageSize) {
                presenter.view.showGroundMessage(QzlApplication.getInstance().getString(R.string.no_more), isRefresh);
            } else {
                //increase loaded page count
                presenter.page++;
                //otherwise, it is still possible for having more items, display LoadMore
                presenter.view.showGroundMessage(QzlApplication.getInstance().getString(R.string.load_more), isRefresh);
            }

            // Both flags are cleared only while a view is attached.
            presenter.loadingList = false;
            presenter.loadingRollData = false;
        }

    }

    @Override
    public void onError(String errorMsg) {
        if (presenter.isViewAttached())
            presenter.view.hideLoading();
        presenter.view.showError(errorMsg);
        presenter.loadingList = false;
        presenter.loadingRollData = false;
    }
}
