/*
 * Finds the required list view of a DakeCocahListFragment by resource id, casts it into the
 * target's xListView field and clears that one field in unbind. A missing view makes the lookup
 * fail, and the quoted field name is used in the error.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.XListView;

public class DakeCocahListFragment$$ViewBinder<T extends com.renvemex.yuedao.fragment.DakeCocahListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
  }

  @Override
  public void unbind(T target) {
    target.xListView = null;
  }
}
