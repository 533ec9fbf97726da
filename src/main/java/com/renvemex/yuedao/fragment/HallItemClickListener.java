/*
 * Opens HallDetailActivity for a tapped row of HallListFragment's list. It passes the hall entry's
 * id under "dgID" and plays a slide-in-from-right transition.
 */
package com.renvemex.yuedao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.HallDetailActivity;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.LoadingDialogs;

class HallItemClickListener implements AdapterView.OnItemClickListener {
  final HallListFragment fragment;

  HallItemClickListener(HallListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A loading dialog is built here but never shown; the returned dialog is dropped.
    LoadingDialogs.createLoadingDialog(fragment.context, "加载中", null);
    Bundle bundle = new Bundle();
    // Header rows take up list positions, so the header count is subtracted. With two headers,
    // position 5 maps to items index 3.
    NearbyGroundBean.DataEntity entity = fragment.items.get(position - fragment.xListView
        .getHeaderViewsCount());
    bundle.putString("dgID", entity.id);
    IntentUtils.startActivity(fragment.getActivity(), HallDetailActivity.class, bundle);
    // overridePendingTransition must follow startActivity to apply these slide animations to the
    // new screen.
    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }
}
