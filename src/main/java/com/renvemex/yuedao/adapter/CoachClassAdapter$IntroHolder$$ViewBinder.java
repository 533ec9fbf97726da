/*
 * Attaches and detaches the one intro text view of a CoachClassAdapter intro row holder. bind
 * looks the view up in the row by id and casts it to the type of hallInfo, and any error names
 * that field.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

/**
 * Binds hallInfo to its view. findRequiredView fails when the layout lacks tv_hall_info.
 */
public class CoachClassAdapter$IntroHolder$$ViewBinder<T extends CoachClassAdapter.IntroHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hall_info, "field 'hallInfo'");
    target.hallInfo = finder.castView(view, R.id.tv_hall_info, "field 'hallInfo'");
  }

  @Override
  public void unbind(T target) {
    // This clears the reference so the holder stops pointing at the view.
    target.hallInfo = null;
  }
}
