/*
 * Connects the NewsAdapter holder for news with three pictures to its title, its three image views
 * and its time view. bind runs the same find and cast step for each field in the order title,
 * images, time. It stops at the first id the row lacks, so the later fields stay unset.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

/**
 * Binds the title, three images and time for the three-image news row; all five ids are required
 * in its layout, or binding stops with an error.
 */
public class NewsAdapter$ThreeImageHolder$$ViewBinder<T extends NewsAdapter.ThreeImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news'");
    target.news = finder.castView(view, R.id.tv_news, "field 'news'");
    view = finder.findRequiredView(source, R.id.iv_news1, "field 'news1'");
    target.news1 = finder.castView(view, R.id.iv_news1, "field 'news1'");
    // news1, news2 and news3 take iv_news1, iv_news2 and iv_news3 in that order, so the picture
    // order on screen follows those ids.
    view = finder.findRequiredView(source, R.id.iv_news2, "field 'news2'");
    target.news2 = finder.castView(view, R.id.iv_news2, "field 'news2'");
    view = finder.findRequiredView(source, R.id.iv_news3, "field 'news3'");
    target.news3 = finder.castView(view, R.id.iv_news3, "field 'news3'");
    view = finder.findRequiredView(source, R.id.tv_pubtime, "field 'pubtime'");
    target.pubtime = finder.castView(view, R.id.tv_pubtime, "field 'pubtime'");
  }

  /**
   * Clears all five bound fields so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.news = null;
    target.news1 = null;
    target.news2 = null;
    target.news3 = null;
    target.pubtime = null;
  }
}
