/*
 * Keeps the banner's indicator in step with the pager by highlighting the dot of each newly
 * selected page.
 */
package com.renvemex.yuedao.widget.convenientbanner;

import android.support.v4.view.ViewPager;

/**
 * Moves the selected indicator dot with the page.
 */
class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ConvenientBanner banner;

    BannerPageChangeListener(ConvenientBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        // Dots exist only after setPageIndicator; before that there is nothing to highlight.
        if (banner.indicatorIds != null) {
            banner.selectDot(position);
        }
    }
}
