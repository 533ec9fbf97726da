/*
 * Builds a row of five 14dp star images, each with its own StarClickListener bound to this view,
 * and starts them all empty.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.TimeUtils;

/**
 * Five stars showing a rating from 0 to 10, two points a star (an odd rating rounds up). When
 * clickable, tapping a star sets the rating through StarClickListener.
 */
public class RatingBarView extends LinearLayout {
    boolean clickable;
    OnRatingListener listener;
    Object data;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = TimeUtils.dp2px(context, 14f);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setOnClickListener(new StarClickListener(this));
            addView(star, new LayoutParams(size, size));
        }
        // Gives the stars their first images; an ImageView without an image would show nothing.
        setStar(0);
    }

    public void setStar(int rating) {
        // (rating + 1) / 2 stars are full: 7 gives 4, 10 gives 5, 0 gives none, and anything above
        // 10 fills all five.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < (rating + 1) / 2 ? R.mipmap.star_full : R.mipmap.star_empty);
        }
    }

    public interface OnRatingListener {
        void onRatingChanged(Object data, int rating);
    }
}
