/*
 * Relays each page change of the image pager to the activity, which redraws its dot indicator from
 * its image list, the new position and its point views.
 */
package com.renvemex.yuedao.activity;

import android.support.v4.view.ViewPager;

/**
 * Moves the highlighted dot to the photo shown.
 */
class ImagePagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePagerPageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The activity's own imageUrls and pointViews are passed back to it, so both must be set
        // before the pager can change pages.
        activity.updatePointIndicator(activity.imageUrls, position, activity.pointViews);
    }
}
