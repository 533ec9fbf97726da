/*
 * Opens the coach detail screen for a tapped coach cell. It passes that coach's id under coachId
 * and uses the same right-to-left slide as the class grid.
 */
package com.renvemex.yuedao.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.CoachDetailActivity;
import com.renvemex.yuedao.util.IntentUtils;

class CoachItemClickListener implements AdapterView.OnItemClickListener {
    final HallDetailOfCoachPager pager;

    CoachItemClickListener(HallDetailOfCoachPager pager) {
        this.pager = pager;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 跳转到教练详情页
        Bundle bundle = new Bundle();
        // Reads pager.coaches at tap time, so after CoachDataCallback replaces the list, the
        // position maps into the same list the adapter was refreshed with.
        bundle.putString("coachId", pager.coaches.get(position).id);
        IntentUtils.startActivity(pager.activity, CoachDetailActivity.class, bundle);
        pager.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
