/*
 * Connects HomeFragment's views to the inflated layout: the city label, search text, search bar
 * and list are looked up by id and stored in the target's fields. The city label and search bar
 * get click listeners whose description strings name clickCity and toSearch; the list is found
 * under R.id.XListView. unbind sets all four fields back to null.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class HomeFragment$$ViewBinder<T extends com.renvemex.yuedao.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_city, "field 'tvSearchCity' and method 'clickCity'");
    target.tvSearchCity = finder.castView(view, R.id.tv_search_city, "field 'tvSearchCity'");
    view.setOnClickListener(new HomeCityClickListener(this, target));
    target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'toSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new HomeSearchClickListener(this, target));
    target.xListView = finder.castView(finder.findRequiredView(source, R.id.XListView, "field 'xListView'"), R.id.XListView, "field 'xListView'");
  }

  @Override public void unbind(T target) {
    target.tvSearchCity = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.xListView = null;
  }
}
