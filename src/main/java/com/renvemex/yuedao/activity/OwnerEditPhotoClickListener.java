/*
 * Debounced click handler, created with the OwnerEditActivity view binder, that passes a photo tap
 * to the activity's clickPhoto method; the DebouncingOnClickListener base decides when doClick
 * runs.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnerEditPhotoClickListener extends DebouncingOnClickListener {
    final OwnerEditActivity$$ViewBinder binder;
    final OwnerEditActivity activity;

    OwnerEditPhotoClickListener(
            OwnerEditActivity$$ViewBinder binder,
            OwnerEditActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPhoto();
    }
}
