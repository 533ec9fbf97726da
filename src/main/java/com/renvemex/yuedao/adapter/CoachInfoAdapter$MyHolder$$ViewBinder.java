/*
 * Fills the six view fields of a CoachInfoAdapter.MyHolder from a row view, and clears them again.
 * bind looks up each id with findRequiredView and casts the result with castView. The quoted text
 * names the field in the error ButterKnife raises when a view is missing or has the wrong type.
 * unbind sets the same six fields back to null.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.RatingBarView;

public class CoachInfoAdapter$MyHolder$$ViewBinder<T extends CoachInfoAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each field is assigned right after its own lookup,
    // so the pairs can be reordered freely.
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_speciality, "field 'tvSpeciality'");
    target.tvSpeciality = finder.castView(view, R.id.tv_speciality, "field 'tvSpeciality'");
  }

  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.ivSex = null;
    target.starView = null;
    target.tvDistance = null;
    target.tvSpeciality = null;
  }
}
