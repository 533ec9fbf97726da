package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.widget.convenientbanner.ConvenientBanner;

class HallDetailBannerListener implements ConvenientBanner.a {
    final HallDetailActivity activity;
    final String[] urls;

    HallDetailBannerListener(final HallDetailActivity activity, final String[] urls) {
        super();
        this.activity = activity;
        this.urls = urls;
    }
}
