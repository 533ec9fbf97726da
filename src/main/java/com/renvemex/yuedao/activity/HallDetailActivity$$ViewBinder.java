/*
 * Connects the views of HallDetailActivity's layout to its fields by resource id, and later
 * releases them. bind looks up each required view in the source, casts it to the field's type and
 * stores it on the target. The address and phone items also get debounced click listeners that
 * call toDetailWithMap and toCallPhone on the target. unbind clears every field that bind set, so
 * bind must run before the fields are read.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvemex.yuedao.R;

public class HallDetailActivity$$ViewBinder<T extends HallDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is not found in the source, so
    // every listed id must exist in the layout, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.item_detail_address, "field 'itemDetailAddress' and method 'toDetailWithMap'");
    target.itemDetailAddress = finder.castView(view, R.id.item_detail_address, "field 'itemDetailAddress'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls toDetailWithMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toDetailWithMap();
      }
    });
    view = finder.findRequiredView(source, R.id.item_detail_phone, "field 'itemDetailPhone' and method 'toCallPhone'");
    target.itemDetailPhone = finder.castView(view, R.id.item_detail_phone, "field 'itemDetailPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toCallPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.rb_classes, "field 'rbClasses'");
    target.rbClasses = finder.castView(view, R.id.rb_classes, "field 'rbClasses'");
    view = finder.findRequiredView(source, R.id.rb_coach, "field 'rbCoach'");
    target.rbCoach = finder.castView(view, R.id.rb_coach, "field 'rbCoach'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.iv_cursor_left, "field 'ivCursorLeft'");
    target.ivCursorLeft = finder.castView(view, R.id.iv_cursor_left, "field 'ivCursorLeft'");
    view = finder.findRequiredView(source, R.id.iv_cursor_right, "field 'ivCursorRight'");
    target.ivCursorRight = finder.castView(view, R.id.iv_cursor_right, "field 'ivCursorRight'");
  }

  /**
   * Nulls exactly the fields that bind filled. The click listeners set on the address and phone
   * views stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.convenientBanner = null;
    target.tvClassName = null;
    target.starView = null;
    target.tvDistance = null;
    target.itemDetailAddress = null;
    target.itemDetailPhone = null;
    target.radiogroup = null;
    target.rbClasses = null;
    target.rbCoach = null;
    target.llContainer = null;
    target.tvNotice = null;
    target.ivCursorLeft = null;
    target.ivCursorRight = null;
  }
}
