/*
 * Binds the search screen's back icon, search field and history list by resource id, and clears
 * them on unbind. The back icon also gets a click listener that calls the activity's backToUp.
 * unbind nulls the three fields but does not detach that listener.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvemex.yuedao.R;

public class SearchHallActivity$$ViewBinder<T extends SearchHallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backToUp'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener forwards a click to backToUp through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToUp();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.record_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.record_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.mListView = null;
  }
}
