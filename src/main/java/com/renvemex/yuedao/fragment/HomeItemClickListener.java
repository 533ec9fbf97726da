/*
 * Opens HallDetailActivity for a tapped row of HomeFragment's list, passing the entry id under
 * "dgID". It also plays a slide-in-from-right transition.
 */
package com.renvemex.yuedao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.HallDetailActivity;
import com.renvemex.yuedao.util.IntentUtils;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
  final HomeFragment fragment;

  HomeItemClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Converts the list position to an items index by removing the header rows. With one header,
    // position 0 gives -1.
    int index = position - fragment.xListView.getHeaderViewsCount();
    // A negative index means a header row was tapped; such taps do nothing.
    if(index>=0){
      Bundle bundle = new Bundle();
      bundle.putString("dgID",fragment.items.get(index).id);
      IntentUtils.startActivity(fragment.getActivity(),HallDetailActivity.class,bundle);
      fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }
  }
}
