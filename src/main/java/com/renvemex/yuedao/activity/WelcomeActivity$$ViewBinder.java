/*
 * Binds the welcome ViewPager from R.id.vp_welcome into mViewPager, failing with the field
 * description if the view is missing, and clears it in unbind.
 */
package com.renvemex.yuedao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

/**
 * WelcomeActivity的绑定类
 */
public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView(
            finder.findRequiredView(source, R.id.vp_welcome, "field 'mViewPager'"),
            R.id.vp_welcome, "field 'mViewPager'");
  }

  public void unbind(T target) {
    target.mViewPager = null;
  }
}
