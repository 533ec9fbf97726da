/*
 * Connects the NewsAdapter holder for news with one picture to its title, image and time views.
 * bind looks each one up in the row by id and casts it to the type of the holder field. The quoted
 * name identifies the field in the error raised when an id is missing or has the wrong type.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

/**
 * Binds title, first image and time for the one-image news row; every id is required in the
 * layout.
 */
public class NewsAdapter$OneImageHolder$$ViewBinder<T extends NewsAdapter.OneImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news'");
    target.news = finder.castView(view, R.id.tv_news, "field 'news'");
    // iv_news1 is the same id that the three-image row uses for its first picture.
    view = finder.findRequiredView(source, R.id.iv_news1, "field 'news1'");
    target.news1 = finder.castView(view, R.id.iv_news1, "field 'news1'");
    view = finder.findRequiredView(source, R.id.tv_pubtime, "field 'pubtime'");
    target.pubtime = finder.castView(view, R.id.tv_pubtime, "field 'pubtime'");
  }

  /**
   * Clears the three bound fields so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.news = null;
    target.news1 = null;
    target.pubtime = null;
  }
}
