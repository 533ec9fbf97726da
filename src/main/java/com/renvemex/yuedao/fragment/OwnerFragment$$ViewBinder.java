/*
 * Binds OwnerFragment's views to its fields and clears them again. bind looks up each required
 * view by id in the source, casts it to the field type and assigns it. The phone item also gets a
 * debounced listener that routes to toCallPhone. unbind nulls the same ten fields that bind sets,
 * so it must follow bind on the same target.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class OwnerFragment$$ViewBinder<T extends OwnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so every field listed here
    // must exist in the layout. The quoted text names the field for the error message.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_blank, "field 'blank'");
    target.blank = finder.castView(view, R.id.tv_blank, "field 'blank'");
    view = finder.findRequiredView(source, R.id.iv_owner_coath, "field 'iv_ownercoath'");
    target.iv_ownercoath = finder.castView(view, R.id.iv_owner_coath, "field 'iv_ownercoath'");
    view = finder.findRequiredView(source, R.id.rl_owner_name, "field 'rl_ownername'");
    target.rl_ownername = finder.castView(view, R.id.rl_owner_name, "field 'rl_ownername'");
    view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tv_ownername'");
    target.tv_ownername = finder.castView(view, R.id.tv_owner_name, "field 'tv_ownername'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.item_owner_edit, "field 'item_edit'");
    target.item_edit = finder.castView(view, R.id.item_owner_edit, "field 'item_edit'");
    view = finder.findRequiredView(source, R.id.item_owner_phone, "field 'item_ownerphone' and method 'toCallPhone'");
    target.item_ownerphone = finder.castView(view, R.id.item_owner_phone, "field 'item_ownerphone'");
    // The listener holds this binder and the target; a click reaches toCallPhone through
    // OwnerPhoneClickListener's debounce.
    view.setOnClickListener(new OwnerPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_owner_setting, "field 'item_ownersetting'");
    target.item_ownersetting = finder.castView(view, R.id.item_owner_setting, "field 'item_ownersetting'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  /**
   * Only the fields are cleared; the phone item's click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.blank = null;
    target.iv_ownercoath = null;
    target.rl_ownername = null;
    target.tv_ownername = null;
    target.iv_sex = null;
    target.item_edit = null;
    target.item_ownerphone = null;
    target.item_ownersetting = null;
    target.tvLogin = null;
  }
}
