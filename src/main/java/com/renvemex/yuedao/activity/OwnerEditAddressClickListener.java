/*
 * Debounced click handler, created with the OwnerEditActivity view binder, that passes an address
 * tap to the activity's selectAdress method; the DebouncingOnClickListener base decides when
 * doClick runs.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnerEditAddressClickListener extends DebouncingOnClickListener {
    final OwnerEditActivity$$ViewBinder binder;
    final OwnerEditActivity activity;

    OwnerEditAddressClickListener(
            OwnerEditActivity$$ViewBinder binder,
            OwnerEditActivity activity
    ) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectAdress();
    }
}
