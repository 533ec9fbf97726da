/*
 * Opens OwnerSettingActivity from OwnerFragment's settings item. The activity is started through
 * the fragment.
 */
package com.renvemex.yuedao.fragment;

import android.content.Intent;
import android.view.View;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.OwnerSettingActivity;

class OwnerSettingClickListener implements View.OnClickListener {
  final OwnerFragment fragment;

  OwnerSettingClickListener(OwnerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(fragment.getActivity(), OwnerSettingActivity.class);
    fragment.startActivity(intent);
    // The slide-in-from-right animation applies to the settings screen just started.
    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
  }
}
