/*
 * Debounced Butter Knife handler that forwards a tap on the back control of the second hall search
 * screen to the activity's clickBack. Repeated quick taps are dropped by the base class.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchHallActivity2BackClick extends DebouncingOnClickListener {
    final SearchHallActivity2$$ViewBinder binder;
    final SearchHallActivity2 activity;

    SearchHallActivity2BackClick(final SearchHallActivity2$$ViewBinder binder, final SearchHallActivity2 activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.clickBack();
    }
}
