/*
 * Fills the coach info page from a coach detail: createView inflates the layout and binds six text
 * views, and loadData then copies the coach's position, dan level, teaching years, phone and two
 * experience texts into them. loadData must follow createView, and it needs a non-null detail with
 * entity and coachInfo set because it reads them directly.
 */
package com.renvemex.yuedao.pager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.CoachDetail;

public class CoachDetailInfoPager extends BasePager
{

    private CoachDetail coachDetail;

    public CoachDetailInfoPager(Context context, CoachDetail detail)
    {
        super(context);
        this.coachDetail = detail;
    }

    @Bind(R.id.tv_personal_job)
    TextView tvPersonalJob;
    @Bind(R.id.tv_personal_duanwei)
    TextView tvPersonalDuanwei;
    @Bind(R.id.tv_personal_teach_year)
    TextView tvPersonalTeachYear;
    @Bind(R.id.tv_personal_tel)
    TextView tvPersonalTel;
    @Bind(R.id.tv_peronal_info)
    TextView tvPeronalInfo;
    @Bind(R.id.tv_personal_teach_result)
    TextView tvPersonalTeachResult;

    @Override
    public View createView()
    {
        View view = View.inflate(activity, R.layout.pager_coach_detail_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData()
    {
        // Each view gets an empty string when its value is null or empty, so no null text reaches
        // a view.
        tvPersonalJob.setText(TextUtils.isEmpty(coachDetail.entity.coachInfo.position) ? "" : coachDetail.entity.coachInfo.position);
        tvPersonalDuanwei.setText(TextUtils.isEmpty(coachDetail.entity.coachInfo.danlevel) ? "" : coachDetail.entity.coachInfo.danlevel);
        // Only the teaching years get a suffix: 5 shows as 5年, while an empty value shows nothing
        // rather than a lone 年.
        tvPersonalTeachYear.setText(TextUtils.isEmpty(coachDetail.entity.coachInfo.teachyear) ? "" : coachDetail.entity.coachInfo.teachyear + "年");
        tvPersonalTel.setText(TextUtils.isEmpty(coachDetail.entity.coachInfo.phone) ? "" : coachDetail.entity.coachInfo.phone);
        tvPeronalInfo.setText(TextUtils.isEmpty(coachDetail.entity.coachInfo.helfexper) ? "" : coachDetail.entity.coachInfo.helfexper);
        tvPersonalTeachResult.setText(TextUtils.isEmpty(coachDetail.entity.coachInfo.tearchexper) ? "" : coachDetail.entity.coachInfo.tearchexper);
    }
}
