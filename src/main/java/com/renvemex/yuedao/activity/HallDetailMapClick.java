/*
 * Debounced Butter Knife click handler that forwards a tap on the hall detail screen to the
 * activity's toDetailWithMap, and keeps the binder reference next to the activity.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HallDetailMapClick extends DebouncingOnClickListener {
    final HallDetailActivity$$ViewBinder binder;
    final HallDetailActivity activity;

    HallDetailMapClick(final HallDetailActivity$$ViewBinder binder, final HallDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.toDetailWithMap();
    }
}
