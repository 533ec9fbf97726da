/*
 * Debounced click handler that makes CoachListFragment open its select window. The binder is
 * stored alongside the fragment, but doClick calls only showSelectWindow.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoachSelectClickListener extends DebouncingOnClickListener {
  final CoachListFragment$$ViewBinder binder;

  final CoachListFragment fragment;

  CoachSelectClickListener(CoachListFragment$$ViewBinder binder, CoachListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.showSelectWindow();
  }
}
