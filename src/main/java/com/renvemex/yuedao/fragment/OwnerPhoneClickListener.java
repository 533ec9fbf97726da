/*
 * Debounced click handler for the owner phone item that calls OwnerFragment.toCallPhone. It keeps
 * the binder reference without reading it.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OwnerPhoneClickListener extends DebouncingOnClickListener {
  final OwnerFragment$$ViewBinder binder;

  final OwnerFragment fragment;

  OwnerPhoneClickListener(OwnerFragment$$ViewBinder binder, OwnerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.toCallPhone();
  }
}
