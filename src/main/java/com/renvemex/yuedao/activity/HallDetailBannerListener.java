/*
 * Gives ImagePagerActivity the whole URL array and the tapped page index in a Bundle, so the
 * viewer can page through every banner photo.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;

import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.widget.convenientbanner.ConvenientBanner;

/**
 * Opens the photo viewer at the tapped banner photo.
 */
class HallDetailBannerListener implements ConvenientBanner.OnItemClickListener {
    final HallDetailActivity activity;
    final String[] urls;

    HallDetailBannerListener(final HallDetailActivity activity, final String[] urls) {
        super();
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("image_urls", urls);
        // position indexes into urls, so tapping the third photo sends index 2 together with the
        // full array.
        bundle.putInt("image_index", position);
        IntentUtils.startActivity(activity, ImagePagerActivity.class, bundle);
    }
}
