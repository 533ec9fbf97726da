/*
 * Each page gets its own instance holding that page's position. The banner's listener is read at
 * tap time, so one set later still applies.
 */
package com.renvemex.yuedao.widget.convenientbanner;

import android.view.View;

/**
 * Tells the banner's listener which page was tapped.
 */
class BannerPageClickListener implements View.OnClickListener {
    final ConvenientBanner banner;
    final int position;

    BannerPageClickListener(ConvenientBanner banner, int position) {
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (banner.onItemClickListener != null) {
            banner.onItemClickListener.onItemClick(position);
        }
    }
}
