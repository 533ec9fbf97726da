/*
 * Receives carousel clicks from HomeFragment's RollViewPager, with the image URL and the carousel
 * entry. The branch in onCarouselClick has an empty body, so a click changes no state.
 */
package com.renvemex.yuedao.fragment;

import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.widget.RollViewPager;

class HomeRollListener implements RollViewPager.OnRollItemClickListener {
  final HomeFragment fragment;

  HomeRollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCarouselClick(String imageUrl, Roll_Data.Carousels carousel) {
    // 轮播图点击暂不处理任何类型
    if (carousel != null && !"activity".equals(carousel.type) && !"statium".equals(carousel.type)
        && !"url".equals(carousel.type) && !"outUrl".equals(carousel.type) && "race".equals(carousel.type)) {
    }
  }


}
