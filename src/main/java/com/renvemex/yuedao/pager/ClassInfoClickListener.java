/*
 * Opens the lesson detail screen for a tapped class-info grid cell. It passes that entry's id
 * under the key classInfoId and slides the new screen in from the right.
 */
package com.renvemex.yuedao.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.LessonDetailActivity;
import com.renvemex.yuedao.util.IntentUtils;

class ClassInfoClickListener implements AdapterView.OnItemClickListener {
    final HallDetailOfClassPager pager;

    ClassInfoClickListener(HallDetailOfClassPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 跳转到课程详情页
        Bundle bundle = new Bundle();
        // position indexes pager.classInfos as it is at tap time; showClassInfo swaps in a new
        // list and rebuilds the adapter over it, so the tapped cell and the entry looked up here
        // stay in step.
        bundle.putString("classInfoId", pager.classInfos.get(position).id);
        IntentUtils.startActivity(pager.activity, LessonDetailActivity.class, bundle);
        pager.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
