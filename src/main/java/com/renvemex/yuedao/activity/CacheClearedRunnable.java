/*
 * Runs on the UI thread once CacheClearThread finishes: shows a success toast, makes the
 * clear-cache control clickable again and resets the shown size to zero.
 */
package com.renvemex.yuedao.activity;

class CacheClearedRunnable implements Runnable {
    final CacheClearThread owner;

    CacheClearedRunnable(final CacheClearThread thread) {
        super();
        this.owner = thread;
    }

    @Override
    public void run() {
        this.owner.activity.showToast("清除缓存成功");
        this.owner.activity.clearcache.setClickable(true);
        this.owner.activity.tvCacheSize.setText("0.0M");
    }
}
