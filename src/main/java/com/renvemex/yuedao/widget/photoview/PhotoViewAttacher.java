/*
 * Installs itself as the image's touch listener and feeds every event to a scale detector and a
 * gesture detector. Pinches and double taps go through zoomBy, which clamps the running scale and
 * post-multiplies the shared matrix. Drags pan that matrix only while zoomed. update resets both
 * the scale and the matrix to the fitted photo, so the scale field always matches the zoom applied
 * since the last update.
 */
package com.renvemex.yuedao.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch or double-tap to zoom (1x to 3x), drag to move a zoomed
 * photo, and a single tap reported to the OnPhotoTapListener with its place as fractions of the
 * view.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted photo, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The MATRIX scale type makes the view draw with the image matrix set here.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new TapListener());
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new PinchListener());
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Fits the current photo into the view again, unzoomed; call it after the photo changes.
     */
    public void update() {
        scale = 1f;
        matrix.reset();
        Drawable drawable = imageView.getDrawable();
        // Before layout the width is 0, and with no drawable there is nothing to fit; in both
        // cases the matrix stays the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && imageView.getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true consumes every event, so the detectors receive the whole gesture.
        return true;
    }

    void zoomBy(float factor, float focusX, float focusY) {
        // The scale is clamped, then only the remaining ratio is applied: at scale 2.5 a factor of
        // 2 gives a target of 3 and a postScale of 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        imageView.setImageMatrix(matrix);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (photoTapListener != null) {
                // Reports the position as fractions of the view: a tap at x 540 in a 1080-wide
                // view reports 0.5.
                photoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles: any zoom resets to fit, otherwise the photo zooms 2x around
            // the tap.
            if (scale > 1f) {
                update();
            } else {
                zoomBy(2f, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scale > 1f) {
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the photo with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                imageView.setImageMatrix(matrix);
            }
            return true;
        }
    }

    class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
