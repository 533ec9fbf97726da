/*
 * A Butter Knife click listener for the lesson detail call button: DebouncingOnClickListener drops
 * rapid repeat clicks, and each accepted click calls toCallPhone on the activity.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LessonDetailCallClickListener extends DebouncingOnClickListener
{
    final LessonDetailActivity$$ViewBinder binder;
    final LessonDetailActivity activity;

    LessonDetailCallClickListener(LessonDetailActivity$$ViewBinder viewBinder, LessonDetailActivity target)
    {
        binder = viewBinder;
        activity = target;
    }

    @Override
    public void doClick(View view)
    {
        activity.toCallPhone();
    }
}
