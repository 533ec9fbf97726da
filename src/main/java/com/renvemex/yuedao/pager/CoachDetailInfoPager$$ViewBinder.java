/*
 * Binds the six text views of the coach info page to CoachDetailInfoPager's fields and releases
 * them. bind looks up each required view in the source by id, using the quoted field name in the
 * error raised when one is missing, then casts it to the field's type; unbind sets all six fields
 * to null.
 */
package com.renvemex.yuedao.pager;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class CoachDetailInfoPager$$ViewBinder<T extends CoachDetailInfoPager> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_personal_job, "field 'tvPersonalJob'");
        target.tvPersonalJob = finder.castView(view, R.id.tv_personal_job, "field 'tvPersonalJob'");
        view = finder.findRequiredView(source, R.id.tv_personal_duanwei, "field 'tvPersonalDuanwei'");
        target.tvPersonalDuanwei = finder.castView(view, R.id.tv_personal_duanwei, "field 'tvPersonalDuanwei'");
        view = finder.findRequiredView(source, R.id.tv_personal_teach_year, "field 'tvPersonalTeachYear'");
        target.tvPersonalTeachYear = finder.castView(view, R.id.tv_personal_teach_year, "field 'tvPersonalTeachYear'");
        view = finder.findRequiredView(source, R.id.tv_personal_tel, "field 'tvPersonalTel'");
        target.tvPersonalTel = finder.castView(view, R.id.tv_personal_tel, "field 'tvPersonalTel'");
        // The id and the field are both spelled peronal here, and each must match the layout and
        // the field exactly as written.
        view = finder.findRequiredView(source, R.id.tv_peronal_info, "field 'tvPeronalInfo'");
        target.tvPeronalInfo = finder.castView(view, R.id.tv_peronal_info, "field 'tvPeronalInfo'");
        view = finder.findRequiredView(source, R.id.tv_personal_teach_result, "field 'tvPersonalTeachResult'");
        target.tvPersonalTeachResult = finder.castView(view, R.id.tv_personal_teach_result, "field 'tvPersonalTeachResult'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing every field lets the page drop its view references after unbinding; a later
        // bind sets them again.
        target.tvPersonalJob = null;
        target.tvPersonalDuanwei = null;
        target.tvPersonalTeachYear = null;
        target.tvPersonalTel = null;
        target.tvPeronalInfo = null;
        target.tvPersonalTeachResult = null;
    }
}
