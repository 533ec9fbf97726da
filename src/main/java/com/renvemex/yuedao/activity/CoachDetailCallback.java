/*
 * Handles the reply to the coach detail request. It parses the JSON into a CoachDetail kept on the
 * activity and closes the loading dialog. On a successful reply it builds the pagers and fills the
 * title, name, sex badge, avatar and counts. A reply that can't be parsed or has success false
 * shows the request error toast, and a network failure shows the timeout toast.
 */
package com.renvemex.yuedao.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.domain.CoachDetail;
import com.renvemex.yuedao.util.GlideUtils;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.ToastUtils;

class CoachDetailCallback implements HttpResponseCallback {
    final CoachDetailActivity activity;

    CoachDetailCallback(final CoachDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String result) {
        // Skips all work once the activity is destroyed, so no views of a closed screen are
        // touched.
        if (!this.activity.destroyed) {
            this.activity.coachDetail = JsonUtils.fromJson(result, CoachDetail.class);
            this.activity.dismissLoadingDialog();
            // coachDetail is null when parsing fails, and that case falls to the error toast just
            // like success == false.
            if (this.activity.coachDetail != null && this.activity.coachDetail.success) {
                this.activity.initPagers();
                this.activity.topbar.setTitle(TextUtils.isEmpty(this.activity.coachDetail.entity.coachInfo.name) ? "" : this.activity.coachDetail.entity.coachInfo.name);
                this.activity.tvName.setText(this.activity.coachDetail.entity.coachInfo.name);
                // Any sex value other than the male character, null included, gets the female
                // colour and icon.
                if ("男".equals(this.activity.coachDetail.entity.coachInfo.sex)) {
                    this.activity.ivsex.setBackgroundResource(R.color.sex_nan);
                    this.activity.ivsex.setImageResource(R.mipmap.sex_nan);
                }
                else {
                    this.activity.ivsex.setBackgroundResource(R.color.sex_nv);
                    this.activity.ivsex.setImageResource(R.mipmap.sex_nv);
                }
                // An empty logo leaves the header image unchanged.
                if (this.activity.coachDetail.entity.coachInfo.logo.length() != 0) {
                    GlideUtils.display(this.activity.ivCoachHeader, this.activity.coachDetail.entity.coachInfo.logo);
                }
                // A null or empty student count shows as 0人; otherwise the suffix is appended, so
                // 12 becomes 12人.
                this.activity.tvStuNum.setText(TextUtils.isEmpty(this.activity.coachDetail.entity.coachInfo.students) ? "0人" : (this.activity.coachDetail.entity.coachInfo.students + "人"));
                // The evaluation rate is fixed text and does not come from the reply.
                this.activity.tvEvaluationNum.setText("100%");
            }
            else {
                ToastUtils.show(this.activity, this.activity.getString(R.string.request_error), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(final String error) {
        this.activity.dismissLoadingDialog();
        this.activity.showToast(this.activity.getString(R.string.time_out));
    }
}
