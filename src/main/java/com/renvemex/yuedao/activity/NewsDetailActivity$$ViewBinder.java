/*
 * Binds the WebView and the topbar of a NewsDetailActivity layout into their fields by id, and
 * fails if either view is missing. unbind nulls both fields again. No listeners are attached here.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_newsdetail, "field 'newsdetail'");
    target.newsdetail = finder.castView(view, R.id.web_newsdetail, "field 'newsdetail'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override public void unbind(T target) {
    target.newsdetail = null;
    target.topbar = null;
  }
}
