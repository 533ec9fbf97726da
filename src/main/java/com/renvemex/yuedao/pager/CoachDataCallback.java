/*
 * Handles the coach-list reply for HallDetailOfCoachPager; both outcomes first close the loading
 * dialog. On success it parses the JSON and then either toasts an error or swaps in the new coach
 * list and redraws the grid.
 */
package com.renvemex.yuedao.pager;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.domain.HallDetailOfCoachBean;
import com.renvemex.yuedao.util.JsonUtils;

class CoachDataCallback implements HttpResponseCallback {
    final HallDetailOfCoachPager pager;

    CoachDataCallback(HallDetailOfCoachPager pager) {
        this.pager = pager;

    }

    @Override
    public void onSuccess(String response) {
        pager.hideLoading();
        HallDetailOfCoachBean bean = JsonUtils.fromJson(response, HallDetailOfCoachBean.class);

        // A null result from JsonUtils.fromJson is treated as a malformed response.
        if (bean == null) {
            pager.showToast("数据结构错误");
        } else if (!bean.success) {
            if (bean.entity.reason != null)
                pager.showToast(bean.entity.reason);
        } else {
            // clear empties the old list object in place; the field is then pointed at the
            // server's list, which refreshCoaches resizes the grid for and hands to the adapter.
            pager.coaches.clear();
            pager.coaches = bean.entity.coachs;
            pager.refreshCoaches();
        }
    }

    @Override
    public void onFailure(String msg) {
        pager.hideLoading();
        // Every transport failure shows the fixed time-out string rather than msg.
        pager.showToast(pager.activity.getString(R.string.time_out));
    }
}
