/*
 * Debounced click handler that makes HallListFragment open its select window. It keeps the binder
 * reference but calls only showSelectWindow.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HallSelectClickListener extends DebouncingOnClickListener {
  final HallListFragment$$ViewBinder binder;

  final HallListFragment fragment;

  HallSelectClickListener(HallListFragment$$ViewBinder binder, HallListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.showSelectWindow();
  }
}
