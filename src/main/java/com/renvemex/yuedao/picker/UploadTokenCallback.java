package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.domain.QiniuDomain;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.LogUtils;

import java.io.File;

class UploadTokenCallback implements HttpResponseCallback {
    final File file;
    final CityPickerPresenter presenter;

    UploadTokenCallback(CityPickerPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onSuccess(String response_selectedArea) {
        QiniuDomain entity = JsonUtils.fromJson(response_selectedArea, QiniuDomain.class);
        // If the response reports failure, nothing more happens: no upload starts and loading
        // stays visible.
        if (entity.isSuccess()) {
            // selectedArea holds the image token that the upload thread reads, so it must be set
            // before the thread starts.
            this.presenter.selectedArea = entity.getEntity().getImageToken();
            new Thread(new UploadRunnable(this)).start();
        }
    }

    @Override
    public void onFailure(String error) {
        // On a token error, loading is hidden only if the view is still attached.
        LogUtils.error("OKTOKEN", error);
        if (this.presenter.isViewAttached()) {
            this.presenter.view5.hideLoading();
        }
    }
}
