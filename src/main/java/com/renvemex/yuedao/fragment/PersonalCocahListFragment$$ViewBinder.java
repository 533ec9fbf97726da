/*
 * Binds PersonalCocahListFragment's single list view by id and clears it on unbind. The layout
 * must contain xListView, since the lookup is required.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class PersonalCocahListFragment$$ViewBinder<T extends PersonalCocahListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
  }

  @Override public void unbind(T target) {
    target.xListView = null;
  }
}
