package com.renvemex.yuedao.picker;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.renvemex.yuedao.R;

class UploadRunnable implements Runnable {
    final UploadTokenCallback callback;

    UploadRunnable(UploadTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // This runs off the main thread and takes the presenter's uploadToken. Uploads go
        // to the host in the upload_host setting.
        ServiceAddress host = new ServiceAddress(this.callback.presenter.activity.getString(R.string.upload_host));
        Configuration config = new Configuration.Builder().zone(new Zone(host, host)).build();
        new UploadManager(config).put(this.callback.file, null, this.callback.presenter.uploadToken, new UploadResultCallback(this), null);
    }
}
