/*
 * Debounced click handler that forwards a search tap to HomeFragment.toSearch. It holds the binder
 * only as a stored reference.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSearchClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;

  final HomeFragment fragment;

  HomeSearchClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.toSearch();
  }
}
