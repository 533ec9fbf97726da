/*
 * Debounced click handler that forwards a search tap to HallListFragment.toSearch. It holds the
 * binder only as a stored reference.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HallSearchClickListener extends DebouncingOnClickListener {
  final HallListFragment$$ViewBinder binder;

  final HallListFragment fragment;

  HallSearchClickListener(HallListFragment$$ViewBinder binder, HallListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.toSearch();
  }
}
