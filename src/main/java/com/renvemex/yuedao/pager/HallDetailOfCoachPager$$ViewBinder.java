/*
 * Binds the coach pager's two radio buttons, their radio group and the coach grid from the
 * inflated layout, and nulls all four fields on unbind.
 */
package com.renvemex.yuedao.pager;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class HallDetailOfCoachPager$$ViewBinder<T extends HallDetailOfCoachPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView searches inside source and fails with the quoted field name when the
    // id is missing, so the layout passed in must define all four ids.
    view = finder.findRequiredView(source, R.id.rb_dake, "field 'rbDake'");
    target.rbDake = finder.castView(view, R.id.rb_dake, "field 'rbDake'");
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal'");
    target.rbPersonal = finder.castView(view, R.id.rb_personal, "field 'rbPersonal'");
    view = finder.findRequiredView(source, R.id.rg_detail_coach_type, "field 'rgDetailCoachType'");
    target.rgDetailCoachType = finder.castView(view, R.id.rg_detail_coach_type, "field 'rgDetailCoachType'");
    // The coach grid uses the id gv_class_info, the same name as the class pager's info grid.
    // Lookups are scoped to source, so each pager finds the grid in its own layout.
    view = finder.findRequiredView(source, R.id.gv_class_info, "field 'gvCoaches'");
    target.gvCoaches = finder.castView(view, R.id.gv_class_info, "field 'gvCoaches'");
  }

  /**
   * Calls on the pager after unbind would meet null views.
   */
  @Override public void unbind(T target) {
    target.rbDake = null;
    target.rbPersonal = null;
    target.rgDetailCoachType = null;
    target.gvCoaches = null;
  }
}
