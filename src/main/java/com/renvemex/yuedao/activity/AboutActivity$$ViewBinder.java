/*
 * Binds AboutActivity's version text and top bar to their ids, failing with the field name when
 * either view is missing; unbind nulls both so no view references remain.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class AboutActivity$$ViewBinder<T extends com.renvemex.yuedao.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mversion'");
    target.mversion = finder.castView(view, R.id.tv_version, "field 'mversion'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override
  public void unbind(T target) {
    target.mversion = null;
    target.topbar = null;
  }
}
