/*
 * Opens CoachDetailActivity for a tapped row of DakeCocahListFragment's list. It passes the
 * coach's id under "coachId" in a Bundle.
 */
package com.renvemex.yuedao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.activity.CoachDetailActivity;
import com.renvemex.yuedao.util.IntentUtils;

class DakeCoachItemClickListener implements AdapterView.OnItemClickListener {
  final DakeCocahListFragment fragment;

  DakeCoachItemClickListener(DakeCocahListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    int headerViewsCount = fragment.xListView.getHeaderViewsCount();
    Bundle bundle = new Bundle();
    // The list's position counts header rows, so they are subtracted to index coachs. With one
    // header, position 3 reads coachs index 2.
    bundle.putString("coachId", fragment.coachs.get(position - headerViewsCount).id);
    IntentUtils.startActivity(fragment.getActivity(), CoachDetailActivity.class, bundle);
  }
}
