/*
 * Passes a loaded city list to the presenter's view, or a fixed error text when loading fails.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.domain.CityBean;

import java.util.List;

class CityCallback implements DataCallback<List<CityBean>> {
    final CityPresenter presenter;

    CityCallback(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CityBean> cities) {
        this.presenter.view.showCities(cities);
    }

    @Override
    public void onError(String error) {
        // The error string passed in is not shown; the view always gets this same message.
        this.presenter.view.showError("数据解析错了···");
    }
}
