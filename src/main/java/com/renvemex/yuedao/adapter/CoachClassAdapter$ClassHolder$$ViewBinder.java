/*
 * Fills a CoachClassAdapter class row holder with its seven text views and clears them again. bind
 * takes the row view as its source. It looks up each field by id and casts the view to the type of
 * the holder field. The quoted field name is the name shown in the error when an id is missing or
 * a view has the wrong type.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

/**
 * Binds each class-row TextView by id. Every view is required, so the layout must contain all
 * seven ids.
 */
public class CoachClassAdapter$ClassHolder$$ViewBinder<T extends CoachClassAdapter.ClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pub_type, "field 'className'");
    // castView takes its target type from the field, so a layout view of another class fails here
    // instead of later, when the adapter uses it.
    target.className = finder.castView(view, R.id.tv_pub_type, "field 'className'");
    view = finder.findRequiredView(source, R.id.tv_pub_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_pub_date, "field 'date'");
    // The start date, end date, smallest and largest head count and price follow the same lookup
    // and cast pattern, one pair of calls per field.
    view = finder.findRequiredView(source, R.id.tv_pub_datestart, "field 'dateStart'");
    target.dateStart = finder.castView(view, R.id.tv_pub_datestart, "field 'dateStart'");
    view = finder.findRequiredView(source, R.id.tv_pub_dateend, "field 'dateEnd'");
    target.dateEnd = finder.castView(view, R.id.tv_pub_dateend, "field 'dateEnd'");
    view = finder.findRequiredView(source, R.id.tv_pub_renshumin, "field 'countMin'");
    target.countMin = finder.castView(view, R.id.tv_pub_renshumin, "field 'countMin'");
    view = finder.findRequiredView(source, R.id.tv_pub_renshumax, "field 'countMax'");
    target.countMax = finder.castView(view, R.id.tv_pub_renshumax, "field 'countMax'");
    view = finder.findRequiredView(source, R.id.tv_pub_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_pub_price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    // All bound references are cleared so the holder releases the row views.
    target.className = null;
    target.date = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.countMin = null;
    target.countMax = null;
    target.price = null;
  }
}
