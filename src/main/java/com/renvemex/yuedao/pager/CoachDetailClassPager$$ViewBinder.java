/*
 * Binds the class pager's list view from the inflated page by the listview id, failing if it is
 * absent, and nulls the field on unbind.
 */
package com.renvemex.yuedao.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class CoachDetailClassPager$$ViewBinder<T extends CoachDetailClassPager> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    }

    @Override
    public void unbind(T target)
    {
        target.listView = null;
    }
}
