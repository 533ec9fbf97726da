// Stand-in for com.baidu.mapapi (Baidu map SDK): an image for the map, from a drawable resource
// or from a view (kept as the view itself, drawn to a bitmap when used as a marker icon).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    void showIn(ImageView image) {
        if (view == null) {
            image.setImageResource(resourceId);
        } else {
            // The view is drawn again at each use, so changes made to it after fromView show up
            // here, while the SDK turns the view into a bitmap inside fromView.
            image.setImageBitmap(draw(view));
        }
    }

    /** The view to show as an info window: the source view itself, or an image of the resource. */
    View toView(Context context) {
        if (view != null) {
            return view;
        }
        ImageView image = new ImageView(context);
        showIn(image);
        return image;
    }

    private static Bitmap draw(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
