/*
 * Binds the photo page's grid from the inflated view by the gridView id, failing if it is missing,
 * and clears the field on unbind.
 */
package com.renvemex.yuedao.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class DetailPhotosPager$$ViewBinder<T extends DetailPhotosPager> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    }

    @Override
    public void unbind(T target)
    {
        target.gridView = null;
    }
}
