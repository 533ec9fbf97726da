/*
 * Connects the owner-edit layout to OwnerEditActivity. bind looks up sixteen views by id and casts
 * each to its field's type. Three rows get click listeners that forward to the activity's
 * selectDuanwei, selectAdress and clickPhoto. unbind clears the same sixteen fields, while the
 * listeners set in bind stay on their views.
 */
package com.renvemex.yuedao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.AutoRadioGroup;
import com.renvemex.yuedao.widget.CircleImageView;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OwnerEditActivity$$ViewBinder<T extends OwnerEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.al_root, "field 'al_root'");
    target.al_root = finder.castView(view, R.id.al_root, "field 'al_root'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.et_mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.et_mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'name'");
    target.name = finder.castView(view, R.id.et_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.rg_owneredit_sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.rg_owneredit_sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.rb_owneredit_nv, "field 'nv'");
    target.nv = finder.castView(view, R.id.rb_owneredit_nv, "field 'nv'");
    view = finder.findRequiredView(source, R.id.rb_owneredit_nan, "field 'nan'");
    target.nan = finder.castView(view, R.id.rb_owneredit_nan, "field 'nan'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'id'");
    target.id = finder.castView(view, R.id.et_id, "field 'id'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.et_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.et_idnum, "field 'idnum'");
    target.idnum = finder.castView(view, R.id.et_idnum, "field 'idnum'");
    view = finder.findRequiredView(source, R.id.et_rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.et_rank, "field 'rank'");
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = finder.findRequiredView(source, R.id.rl_Duanwei, "field 'rlDuanwei' and method 'selectDuanwei'");
    target.rlDuanwei = finder.castView(view, R.id.rl_Duanwei, "field 'rlDuanwei'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a runnable it posts
    // re-enables them, then calls doClick. target is final so the anonymous listener can call back
    // into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDuanwei();
      }
    });
    view = finder.findRequiredView(source, R.id.al_adress, "field 'al_adress' and method 'selectAdress'");
    target.al_adress = finder.castView(view, R.id.al_adress, "field 'al_adress'");
    // The address row forwards its clicks to selectAdress on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAdress();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'address'");
    target.address = finder.castView(view, R.id.et_address, "field 'address'");
    // The photo row is the clickable area; the image inside it is bound separately below without a
    // listener.
    view = finder.findRequiredView(source, R.id.ar_owner_coach, "field 'rlPhoto' and method 'clickPhoto'");
    target.rlPhoto = finder.castView(view, R.id.ar_owner_coach, "field 'rlPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_owner_coath, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_owner_coath, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.al_root = null;
    target.topbar = null;
    target.mname = null;
    target.name = null;
    target.sex = null;
    target.nv = null;
    target.nan = null;
    target.id = null;
    target.phone = null;
    target.idnum = null;
    target.rank = null;
    target.rlDuanwei = null;
    target.al_adress = null;
    target.address = null;
    target.rlPhoto = null;
    target.ivPhoto = null;
  }
}
