package com.renvemex.yuedao.fragment;

import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.widget.RollViewPager;

class HomeRollListener implements RollViewPager.OnRollItemClickListener {
  final HomeFragment fragment;

  HomeRollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The if body is empty, so a carousel click performs no action for any type.
   */
  @Override
  public void onCarouselClick(String title, Roll_Data.Carousels carousels) {
    // 轮播图点击暂不处理任何类型
    if (carousels != null && !"activity".equals(carousels.type) && !"statium".equals(carousels.type)
        && !"url".equals(carousels.type) && !"outUrl".equals(carousels.type) && "race".equals(carousels.type)) {
    }
  }


}
