/*
 * Supplies the hall detail banner with its view holders.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.widget.convenientbanner.BannerViewHolder;
import com.renvemex.yuedao.widget.convenientbanner.CBViewHolderCreator;

class HallDetailBannerHolderCreator implements CBViewHolderCreator {
    final HallDetailActivity activity;

    HallDetailBannerHolderCreator(final HallDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public BannerViewHolder createHolder() {
        // No holder is reused here, so each call returns a new BannerViewHolder instance.
        return new BannerViewHolder();
    }
}
