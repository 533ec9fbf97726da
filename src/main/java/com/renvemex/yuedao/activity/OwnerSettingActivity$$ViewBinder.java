/*
 * Binds the nine views of the settings screen by resource id into the activity's package-visible
 * fields, and clears them on unbind. Each view is required and cast to its field's type. Several
 * field names differ from their ids, for example rl_changephone goes to changephone and
 * tv_clearcache goes to tvCacheSize.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class OwnerSettingActivity$$ViewBinder<T extends OwnerSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.rl_changephone, "field 'changephone'");
    target.changephone = finder.castView(view, R.id.rl_changephone, "field 'changephone'");
    view = finder.findRequiredView(source, R.id.rl_clearcache, "field 'clearcache'");
    target.clearcache = finder.castView(view, R.id.rl_clearcache, "field 'clearcache'");
    view = finder.findRequiredView(source, R.id.rl_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.rl_rate, "field 'rate'");
    // tv_blank is still required here even though the activity hides it as soon as its listeners
    // are set up.
    view = finder.findRequiredView(source, R.id.tv_blank, "field 'blank'");
    target.blank = finder.castView(view, R.id.tv_blank, "field 'blank'");
    view = finder.findRequiredView(source, R.id.rl_aboutus, "field 'aboutus'");
    target.aboutus = finder.castView(view, R.id.rl_aboutus, "field 'aboutus'");
    view = finder.findRequiredView(source, R.id.tv_change_num, "field 'changenum'");
    target.changenum = finder.castView(view, R.id.tv_change_num, "field 'changenum'");
    // The tv_clearcache text view fills tvCacheSize; the separate rl_clearcache row fills
    // clearcache.
    view = finder.findRequiredView(source, R.id.tv_clearcache, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_clearcache, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_quit, "field 'quit'");
    target.quit = finder.castView(view, R.id.tv_quit, "field 'quit'");
  }

  /**
   * Nulls all nine fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.changephone = null;
    target.clearcache = null;
    target.rate = null;
    target.blank = null;
    target.aboutus = null;
    target.changenum = null;
    target.tvCacheSize = null;
    target.quit = null;
  }
}
