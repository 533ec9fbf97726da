/*
 * Handler that, for message code 17, takes the FileHolder in msg.obj and loads its first file into
 * the activity's ivPhoto view with Glide and a 500 ms cross-fade; other codes are ignored.
 */
package com.renvemex.yuedao.activity;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.renvemex.yuedao.model.FileHolder;

import java.io.File;

class OwnerEditImageHandler extends Handler {
    final OwnerEditActivity activity;

    OwnerEditImageHandler(OwnerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 17: {
                FileHolder data = (FileHolder) msg.obj;
                // The file array must be non-empty; only index 0 is shown.
                File image = data.getFiles()[0];
                activity.ivPhoto.destroyDrawingCache();
                Glide.with(activity)
                        .load(image)
                        .crossFade(500)
                        .into(activity.ivPhoto);
                break;
            }
        }
    }
}
