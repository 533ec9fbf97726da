package com.renvemex.yuedao.picker;

class UploadRunnable implements Runnable {
    final UploadTokenCallback callback;

    UploadRunnable(UploadTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // This runs off the main thread and takes the upload token from selectedArea.
        new com.qiniu.android.c.r().a(this.callback.file, null, this.callback.presenter.selectedArea, new UploadResultCallback(this), null);
    }
}
