/*
 * Connects HallListFragment's views to the inflated layout: the filter icon, the search bar and
 * the list are looked up by id and stored in the target's fields, and the first two get click
 * listeners whose description strings name showSelectWindow and toSearch. bind must run before the
 * fragment reads those fields; unbind sets all three back to null.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class HallListFragment$$ViewBinder<T extends com.renvemex.yuedao.fragment.HallListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'showSelectWindow'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new HallSelectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'toSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view.setOnClickListener(new HallSearchClickListener(this, target));
    target.xListView = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
  }

  @Override public void unbind(T target) {
    target.ivRight = null;
    target.rlSearch = null;
    target.xListView = null;
  }
}
