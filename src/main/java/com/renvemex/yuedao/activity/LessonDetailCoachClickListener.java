/*
 * Forwards a tap on the coach area to the lesson detail activity's showCoachDetail.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that opens the coach detail, so rapid double taps run showCoachDetail once.
 */
class LessonDetailCoachClickListener extends DebouncingOnClickListener
{
    final LessonDetailActivity$$ViewBinder binder;
    final LessonDetailActivity activity;

    /**
     * The lesson detail view binder creates this listener with the bound activity, and every click
     * that the base class lets through calls that activity.
     */
    LessonDetailCoachClickListener(LessonDetailActivity$$ViewBinder viewBinder, LessonDetailActivity target)
    {
        binder = viewBinder;
        activity = target;
    }

    @Override
    public void doClick(View view)
    {
        activity.showCoachDetail();
    }
}
