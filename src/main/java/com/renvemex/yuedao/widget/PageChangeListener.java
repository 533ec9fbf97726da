/*
 * Keeps a RollViewPager's title, current carousel and indicator dots in step with the selected
 * page. Page positions can exceed the number of titles, so they are reduced modulo the title count
 * before any list is indexed.
 */
package com.renvemex.yuedao.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvemex.yuedao.R;

import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final RollViewPager pager;
    final List<View> dotViews;

    PageChangeListener(RollViewPager pager, List<View> dotViews) {
        this.pager = pager;
        this.dotViews = dotViews;
    }

    @Override
    public void onPageSelected(int position) {
        pager.position = position;
        // Any page selection clears autoPlay, which the touch listener reads when it decides what
        // a tap reports.
        pager.autoPlay = false;
        if (pager.titles != null && pager.titles.size() > 0) {
            // For example, with 3 titles page 7 maps to index 1, which also selects the dot lit
            // below.
            position = position % pager.titles.size();
            pager.titleView.setText(pager.titles.get(position));
            pager.currentCarousel = pager.carousels.get(position);
            for (int i = 0; i < dotViews.size(); i++) {
                if (position == i) {
                    dotViews.get(position).setBackgroundResource(R.drawable.shape_point_light);
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.shape_point_gray);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
