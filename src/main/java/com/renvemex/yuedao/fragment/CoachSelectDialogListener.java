/*
 * Receives the choice from the coach list fragment's select dialog and shows the option text
 * picked from its selectOptions as a toast.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import com.renvemex.yuedao.util.DialogUtils;

class CoachSelectDialogListener implements DialogUtils.DialogItemClickListener {
  final CoachListFragment fragment;

  CoachSelectDialogListener(CoachListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelect(View view, int position) {
    // The dialog item index maps directly into selectOptions.
    fragment.showToast(fragment.selectOptions.get(position));
  }
}
