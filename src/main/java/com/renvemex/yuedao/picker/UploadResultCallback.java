/*
 * Handles the end of an image upload started by UploadRunnable. It logs the outcome, stores the
 * returned key in the CityPickerPresenter reached through the runnable and its
 * UploadTokenCallback, and hides loading if a view is attached. Failures show a toast instead.
 */
package com.renvemex.yuedao.picker;

import android.util.Log;
import android.widget.Toast;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import com.renvemex.yuedao.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultCallback implements UpCompletionHandler {
    final UploadRunnable runnable;

    UploadResultCallback(UploadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
        // A failed upload brings no JSON object.
        Log.e("qiniu", String.valueOf(jsonObject));
        Log.e("qiniu", responseInfo.toString());
        try {
            // A failed upload or a missing "key" jumps to the catch branch, which shows a toast
            // and still hides loading.
            if (jsonObject == null) throw new JSONException(responseInfo.error);
            // photoKey is stored even when no view is attached; only hiding loading depends on the
            // view.
            this.runnable.callback.presenter.photoKey = jsonObject.getString("key");
            if (this.runnable.callback.presenter.isViewAttached()) {
                this.runnable.callback.presenter.view.hideLoading();
            }
        } catch (JSONException e) {
            ToastUtils.show(this.runnable.callback.presenter.activity, "上传图片失败", Toast.LENGTH_SHORT);
            e.printStackTrace();
            // Both branches check the view first, so a detached view gets no calls.
            if (this.runnable.callback.presenter.isViewAttached()) {
                this.runnable.callback.presenter.view.hideLoading();
            }
        }
    }
}
