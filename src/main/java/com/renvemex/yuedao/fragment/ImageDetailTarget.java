/*
 * Glide target that loads an image into ImageDetailFragment's photo view. It keeps the fragment's
 * loading bar and zoom attacher in step with the load: the bar shows at start and hides on success
 * or failure.
 */
package com.renvemex.yuedao.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class ImageDetailTarget extends GlideDrawableImageViewTarget {
  final ImageDetailFragment fragment;

  ImageDetailTarget(ImageDetailFragment fragment, ImageView img) {
    super(img);
    this.fragment = fragment;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    super.onLoadStarted(placeholder);
    // The bar is shown after the superclass has put the placeholder in place.
    fragment.loadingBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
    super.onResourceReady(resource, glideAnimation);
    fragment.loadingBar.setVisibility(View.GONE);
    // The drawable is set directly on photoImage, in addition to the superclass's own handling.
    fragment.photoImage.setImageDrawable(resource);
    // The attacher is refreshed after the new drawable is set, so its zoom and bounds follow the
    // new image.
    fragment.photoViewAttacher.update();
  }

  @Override
  public void onLoadFailed(Exception e, Drawable errorDrawable) {
    super.onLoadFailed(e, errorDrawable);
    fragment.loadingBar.setVisibility(View.GONE);
    // A failure hides the bar and shows a toast; the error drawable is handled only by the
    // superclass.
    fragment.showToast("图片加载失败");
  }
}
