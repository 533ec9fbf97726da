/*
 * Looks up each required view of a CoachListFragment in the given source, casts it and stores it
 * in the matching target field, then clears those same five fields in unbind. The finder resolves
 * every view by resource id, and the quoted text only names the field in the error raised when a
 * required view is absent. The select icon also gets a click listener built from this binder and
 * the target.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.zhy.autolayout.AutoFrameLayout;

public class CoachListFragment$$ViewBinder<T extends com.renvemex.yuedao.fragment.CoachListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_dake, "field 'btnDake'");
    target.btnDake = finder.castView(view, R.id.btn_dake, "field 'btnDake'");
    view = finder.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal'");
    target.btnPersonal = finder.castView(view, R.id.btn_personal, "field 'btnPersonal'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    // This view is both bound to a field and given a click handler that routes to
    // showSelectWindow.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'showSelectWindow'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view.setOnClickListener(new CoachSelectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.autoFramLayout, "field 'autoFramLayout'");
    target.autoFramLayout = finder.castView(view, R.id.autoFramLayout, "field 'autoFramLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set on the select icon stays on that
    // view.
    target.btnDake = null;
    target.btnPersonal = null;
    target.radiogroup = null;
    target.ivSelect = null;
    target.autoFramLayout = null;
  }
}
