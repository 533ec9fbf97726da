/*
 * Clears Glide's disk cache and the settings screen's cache directory on a background thread, then
 * posts CacheClearedRunnable to the UI thread to report the result.
 */
package com.renvemex.yuedao.activity;

import com.bumptech.glide.Glide;
import com.renvemex.yuedao.util.CacheUtils;

class CacheClearThread extends Thread {
    final OwnerSettingActivity activity;

    CacheClearThread(final OwnerSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Glide's clearDiskCache must not run on the main thread, which is why this work lives in
        // a Thread.
        Glide.get(this.activity.getApplicationContext()).clearDiskCache();
        CacheUtils.clearDirectory(this.activity.cacheDir);
        this.activity.runOnUiThread(new CacheClearedRunnable(this));
    }
}
