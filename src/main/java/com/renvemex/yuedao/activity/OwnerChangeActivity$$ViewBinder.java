/*
 * Binds the views of the owner-change screen onto the activity's fields and clears them again.
 * bind looks up each view by id from source and casts it to the field's type; unbind sets the same
 * six fields back to null.
 */
package com.renvemex.yuedao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.GetValidate;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class OwnerChangeActivity$$ViewBinder<T extends OwnerChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'phones'");
    target.phones = finder.castView(view, R.id.rl_phone, "field 'phones'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.tv_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.rl_yanzheng, "field 'yanzheng'");
    target.yanzheng = finder.castView(view, R.id.rl_yanzheng, "field 'yanzheng'");
    view = finder.findRequiredView(source, R.id.et_validate, "field 'validate'");
    target.validate = finder.castView(view, R.id.et_validate, "field 'validate'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'next'");
    target.next = finder.castView(view, R.id.btn_next, "field 'next'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.phones = null;
    target.num = null;
    target.yanzheng = null;
    target.validate = null;
    target.next = null;
  }
}
