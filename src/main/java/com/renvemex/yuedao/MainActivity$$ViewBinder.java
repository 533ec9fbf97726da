/*
 * Binds MainActivity's fragment container and main radio group to the views with those ids,
 * failing with the field name when either view is missing; unbind nulls both fields so the
 * activity holds no view references.
 */
package com.renvemex.yuedao;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.renvemex.yuedao.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'mainRadiogroup'");
    target.mainRadiogroup = finder.castView(view, R.id.main_radiogroup, "field 'mainRadiogroup'");
  }

  @Override
  public void unbind(T target) {
    target.mContainer = null;
    target.mainRadiogroup = null;
  }
}
