/*
 * Tap handler for ImageDetailFragment's photo that finishes the host activity. It then applies the
 * close alpha and scale animations to that exit.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.photoview.PhotoViewAttacher;

class ImageDetailTapListener implements PhotoViewAttacher.OnPhotoTapListener {
  final ImageDetailFragment fragment;

  ImageDetailTapListener(ImageDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    fragment.getActivity().finish();
    // Runs after finish so the pending transition applies to the closing activity.
    fragment.getActivity().overridePendingTransition(
        R.anim.close_image_activity_alpha,
        R.anim.close_image_activity_scale
    );
  }
}
