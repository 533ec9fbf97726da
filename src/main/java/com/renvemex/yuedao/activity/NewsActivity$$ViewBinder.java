/*
 * Binds the topbar and the XListView of a NewsActivity layout into its two fields by id, and fails
 * if either view is missing. unbind nulls both fields. No click listeners are attached here.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.XListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.XListView, "field 'xListView'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.xListView = null;
  }
}
