package com.renvemex.yuedao.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SizeReadyCallback;

// Makes the image view visible once Glide has measured its target size.
final class ShowOnSizeReady implements SizeReadyCallback {

    final ImageView imageView;

    ShowOnSizeReady(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Only the view's visibility changes; the measured width and height are not used.
     */
    @Override
    public void onSizeReady(int width, int height) {
        // The view is forced visible only when it is not already shown, so a hidden placeholder
        // view appears once Glide knows the size.
        if (!imageView.isShown()) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
