/*
 * Loads an image URL into an ImageView with Glide, using one default picture as both the
 * placeholder and the error image, and makes the view visible once its size is known. A null view,
 * or a view whose context is a finishing activity, is skipped. Any exception from the request
 * chain is printed rather than thrown.
 */
package com.renvemex.yuedao.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvemex.yuedao.R;

public class GlideUtils {

    public static void display(ImageView imageView, String url) {
        displayWithPlaceholder(imageView, url, R.mipmap.defaul_pic);
    }

    private static void displayWithPlaceholder(ImageView imageView, String url, @DrawableRes int defaultImgResId) {
        if (imageView == null) {
            LogUtils.error("GlideUtils", "GlideUtils -> display -> imageView is null");
            return;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }

        try {
            // Only the transformed result is cached on disk. dontAnimate comes after crossFade, so
            // no fade runs.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(defaultImgResId)
                    .crossFade()
                    .error(defaultImgResId)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView)
                    .getSize(new ShowOnSizeReady(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
