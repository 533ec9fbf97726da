/*
 * Closes the image detail screen when the photo is tapped. It finishes the host activity, then
 * sets the close alpha and scale animations for the exit.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.photoview.PhotoViewAttacher;

class ImageDetailPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
  final ImageDetailFragment fragment;

  ImageDetailPhotoTapListener(ImageDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    fragment.getActivity().finish();
    // This is called right after finish so that the two close animations replace the default exit
    // transition.
    fragment.getActivity().overridePendingTransition(R.anim.close_image_activity_alpha, R.anim.close_image_activity_scale);
  }
}
