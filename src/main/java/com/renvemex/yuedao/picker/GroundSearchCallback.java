/*
 * Delivers ground search results from the service to the presenter's view and hides the loading
 * indicator on both success and failure.
 */
package com.renvemex.yuedao.picker;

import android.widget.Toast;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.util.ToastUtils;

import java.util.List;

class GroundSearchCallback implements DataCallback<List> {
    final GroundSearchPresenter presenter;

    GroundSearchCallback(GroundSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List grounds) {
        // Rows are shown before loading is hidden; the raw List goes to showGrounds unchecked.
        this.presenter.view.showGrounds(grounds);
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(String error) {
        // On error the app-wide context shows a toast and loading is hidden.
        ToastUtils.show(QzlApplication.getInstance(), "服务器错误", Toast.LENGTH_SHORT);
        this.presenter.view.hideLoading();
    }
}
