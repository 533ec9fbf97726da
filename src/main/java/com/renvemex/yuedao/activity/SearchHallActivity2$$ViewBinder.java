/*
 * Binds SearchHallActivity2's views: each required view is looked up by id, cast into its matching
 * field, and the back image and search-result row get click wrappers that call back into the
 * target; unbind nulls the three stored fields.
 */
package com.renvemex.yuedao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.XListView;

/**
 * SearchHallActivity2的绑定类
 */
public class SearchHallActivity2$$ViewBinder<T extends SearchHallActivity2> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, R.id.iv_back2, "field 'ivBack'");
    view.setOnClickListener(new SearchHallActivity2BackClick(this,target));
    target.xListView = finder.castView(
            finder.findRequiredView(source, R.id.XListView2, "field 'xListView'"),
            R.id.XListView2, "field 'xListView'"
    );
    target.rlResultNone = finder.castView(
            finder.findRequiredView(source, R.id.rl_result_none, "field 'rlResultNone'"),
            R.id.rl_result_none, "field 'rlResultNone'"
    );
    // The search row only gets a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view=finder.findRequiredView(source, R.id.ll_search_result, "method 'clickSearch'");
    view.setOnClickListener(new SearchHallActivity2SearchClick(this,target));
  }

  public void unbind(T target) {
    target.ivBack = null;
    target.xListView = null;
    target.rlResultNone = null;
  }
}
