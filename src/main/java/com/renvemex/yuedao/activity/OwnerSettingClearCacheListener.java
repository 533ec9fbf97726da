/*
 * Holds the owner settings activity so that the dialog's confirm choice can reach its clearCache;
 * the listener keeps no state of its own.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Handles the cache clear confirmation; only position 0 starts the clearing.
 */
class OwnerSettingClearCacheListener implements OnItemClickListener {
    final OwnerSettingActivity activity;

    OwnerSettingClearCacheListener(final OwnerSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final Object o, final int position) {
        if (position == 0) {
            this.activity.clearCache();
        }
    }
}
