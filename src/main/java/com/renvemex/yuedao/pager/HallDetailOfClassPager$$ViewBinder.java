/*
 * Binds the two grids of HallDetailOfClassPager from an inflated layout, and clears them again on
 * unbind.
 */
package com.renvemex.yuedao.pager;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class HallDetailOfClassPager$$ViewBinder<T extends HallDetailOfClassPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up the id inside source and fails with the quoted field name if it is
    // absent, so the layout must contain both gv_class_name and gv_class_info.
    view = finder.findRequiredView(source, R.id.gv_class_name, "field 'gvClassTypes'");
    target.gvClassTypes = finder.castView(view, R.id.gv_class_name, "field 'gvClassTypes'");
    view = finder.findRequiredView(source, R.id.gv_class_info, "field 'gvClassInfo'");
    target.gvClassInfo = finder.castView(view, R.id.gv_class_info, "field 'gvClassInfo'");
  }

  /**
   * After unbind both grid fields are null, so setup or focus calls on the pager would then throw.
   */
  @Override public void unbind(T target) {
    target.gvClassTypes = null;
    target.gvClassInfo = null;
  }
}
