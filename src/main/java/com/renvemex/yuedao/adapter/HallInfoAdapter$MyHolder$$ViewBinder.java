/*
 * Fills the eight view fields of a HallInfoAdapter.MyHolder from a row view, and clears them
 * again. Each field gets a findRequiredView lookup by id followed by castView to the field's type.
 * The quoted text names the field in the error ButterKnife raises when the layout lacks that id or
 * the view has another type. unbind sets all eight fields to null, so the holder no longer holds
 * the row's views.
 */
package com.renvemex.yuedao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.RatingBarView;

public class HallInfoAdapter$MyHolder$$ViewBinder<T extends HallInfoAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each lookup, and every field is assigned right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.tv_cost_amount, "field 'tvCostAmount'");
    target.tvCostAmount = finder.castView(view, R.id.tv_cost_amount, "field 'tvCostAmount'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_qiuyouprice, "field 'tvQiuyouprice'");
    target.tvQiuyouprice = finder.castView(view, R.id.tv_qiuyouprice, "field 'tvQiuyouprice'");
    view = finder.findRequiredView(source, R.id.tv_orginal_price, "field 'tvOrginalPrice'");
    target.tvOrginalPrice = finder.castView(view, R.id.tv_orginal_price, "field 'tvOrginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_sport_type, "field 'tvSportType'");
    target.tvSportType = finder.castView(view, R.id.tv_sport_type, "field 'tvSportType'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.starView = null;
    target.tvCostAmount = null;
    target.tvDistance = null;
    target.tvQiuyouprice = null;
    target.tvOrginalPrice = null;
    target.tvSportType = null;
  }
}
