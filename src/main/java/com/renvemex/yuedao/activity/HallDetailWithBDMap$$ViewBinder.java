/*
 * Binds the topbar and map view of HallDetailWithBDMap by id, casting each found view to its
 * field's type. unbind sets both fields back to null. findRequiredView throws if either id is
 * missing from the layout.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class HallDetailWithBDMap$$ViewBinder<T extends HallDetailWithBDMap> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.mapView = null;
  }
}
