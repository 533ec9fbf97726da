/*
 * Binds six views of the phone-change screen by resource id into the activity's package-visible
 * fields, and clears them again on unbind. For each view, bind looks it up with findRequiredView,
 * which demands the view be present, then casts it to the field's declared type. The quoted field
 * name is passed along so a lookup or cast failure can name the field involved. unbind sets every
 * field back to null.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class OwnerNextActivity$$ViewBinder<T extends OwnerNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlphone'");
    target.rlphone = finder.castView(view, R.id.rl_phone, "field 'rlphone'");
    view = finder.findRequiredView(source, R.id.rl_shuru, "field 'rlshuru'");
    target.rlshuru = finder.castView(view, R.id.rl_shuru, "field 'rlshuru'");
    view = finder.findRequiredView(source, R.id.et_owner_phoneNum, "field 'et_ownerphonenum'");
    target.et_ownerphonenum = finder.castView(view, R.id.et_owner_phoneNum, "field 'et_ownerphonenum'");
    view = finder.findRequiredView(source, R.id.et_validate, "field 'etvalidate'");
    target.etvalidate = finder.castView(view, R.id.et_validate, "field 'etvalidate'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnfinish'");
    target.btnfinish = finder.castView(view, R.id.btn_finish, "field 'btnfinish'");
  }

  /**
   * Pairs with bind: nulls the same six fields, so code that runs after unbinding sees null
   * instead of the detached views.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.rlphone = null;
    target.rlshuru = null;
    target.et_ownerphonenum = null;
    target.etvalidate = null;
    target.btnfinish = null;
  }
}
