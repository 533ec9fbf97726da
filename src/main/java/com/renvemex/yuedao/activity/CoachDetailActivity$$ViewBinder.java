/*
 * Binds the coach detail screen's nine fields: top bar, avatar, name, sex icon, rating stars,
 * student count, evaluation count, tab strip and pager. Each goes through findRequiredView, which
 * fails with the field name in its message when the id is absent, then castView, which converts
 * the view to the field's declared type. unbind clears the same fields so the activity keeps no
 * view references after unbinding.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class CoachDetailActivity$$ViewBinder<T extends com.renvemex.yuedao.activity.CoachDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.iv_coach_header, "field 'ivCoachHeader'");
    target.ivCoachHeader = finder.castView(view, R.id.iv_coach_header, "field 'ivCoachHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivsex, "field 'ivsex'");
    target.ivsex = finder.castView(view, R.id.ivsex, "field 'ivsex'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.tv_stu_num, "field 'tvStuNum'");
    target.tvStuNum = finder.castView(view, R.id.tv_stu_num, "field 'tvStuNum'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_num, "field 'tvEvaluationNum'");
    target.tvEvaluationNum = finder.castView(view, R.id.tv_evaluation_num, "field 'tvEvaluationNum'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.topbar = null;
    target.ivCoachHeader = null;
    target.tvName = null;
    target.ivsex = null;
    target.starView = null;
    target.tvStuNum = null;
    target.tvEvaluationNum = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
