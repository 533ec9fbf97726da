package com.renvemex.yuedao.picker;

import android.widget.Toast;

import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.domain.QiniuDomain;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.LogUtils;
import com.renvemex.yuedao.util.ToastUtils;

import java.io.File;

class UploadTokenCallback implements HttpResponseCallback {
    final File file;
    final CityPickerPresenter presenter;

    UploadTokenCallback(CityPickerPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onSuccess(String response) {
        QiniuDomain reply = JsonUtils.fromJson(response, QiniuDomain.class);
        // If the response reports failure, no upload starts; the failure is shown and loading
        // hidden.
        if (reply.isSuccess()) {
            // uploadToken holds the image token that the upload thread reads, so it must be set
            // before the thread starts.
            this.presenter.uploadToken = reply.getEntity().getImageToken();
            new Thread(new UploadRunnable(this)).start();
        } else {
            ToastUtils.show(this.presenter.activity, "上传图片失败", Toast.LENGTH_SHORT);
            if (this.presenter.isViewAttached()) {
                this.presenter.view.hideLoading();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // On a token error, loading is hidden only if the view is still attached.
        LogUtils.error("OKTOKEN", error);
        if (this.presenter.isViewAttached()) {
            this.presenter.view.hideLoading();
        }
    }
}
