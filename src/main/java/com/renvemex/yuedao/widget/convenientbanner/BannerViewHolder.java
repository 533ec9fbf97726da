/*
 * Holds the single ImageView of one banner page. createView must run first, because updateUI loads
 * the url into the view it made.
 */
package com.renvemex.yuedao.widget.convenientbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvemex.yuedao.util.GlideUtils;

/**
 * One banner page: an image loaded from its url.
 */
public class BannerViewHolder {
    private ImageView imageView;

    public View createView(Context context) {
        imageView = new ImageView(context);
        // The image is cropped to fill, so it covers the whole page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void updateUI(String url) {
        GlideUtils.display(imageView, url);
    }
}
