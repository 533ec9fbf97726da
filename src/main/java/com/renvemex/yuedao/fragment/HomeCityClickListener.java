/*
 * Debounced click handler that forwards a city tap to HomeFragment.clickCity. It keeps the binder
 * reference without reading it.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCityClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;

  final HomeFragment fragment;

  HomeCityClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.clickCity();
  }
}
