/*
 * Debounced Butter Knife handler that sends a tap on the hall search screen's back control to the
 * activity's backToUp, ignoring quick repeat taps.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchHallBackClick extends DebouncingOnClickListener {
    final SearchHallActivity$$ViewBinder binder;
    final SearchHallActivity activity;

    SearchHallBackClick(final SearchHallActivity$$ViewBinder binder, final SearchHallActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.backToUp();
    }
}
