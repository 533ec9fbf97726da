/*
 * Connects the NewsAdapter holder for news without pictures to its title and time views. bind
 * finds each view in the given row by id and casts it to the type of its field, naming the field
 * if either step fails.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

/**
 * Binds title and time for the text-only news row; both ids are required in its layout.
 */
public class NewsAdapter$NoImageHolder$$ViewBinder<T extends NewsAdapter.NoImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news'");
    target.news = finder.castView(view, R.id.tv_news, "field 'news'");
    // The time view is looked up only after the title view has been bound, so a missing tv_news
    // stops binding before pubtime is set.
    view = finder.findRequiredView(source, R.id.tv_pubtime, "field 'pubtime'");
    target.pubtime = finder.castView(view, R.id.tv_pubtime, "field 'pubtime'");
  }

  /**
   * Clears both fields so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.news = null;
    target.pubtime = null;
  }
}
