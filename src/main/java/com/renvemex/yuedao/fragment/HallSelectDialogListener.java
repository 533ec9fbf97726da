/*
 * Receives the choice from the hall list fragment's select dialog and shows the item text picked
 * from its selectItems as a toast.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import com.renvemex.yuedao.util.DialogUtils;

class HallSelectDialogListener implements DialogUtils.DialogItemClickListener {
  final HallListFragment fragment;

  HallSelectDialogListener(HallListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelect(View view, int position) {
    // The dialog position indexes selectItems directly.
    fragment.showToast(fragment.selectItems.get(position));
  }
}
