/*
 * Intercepts touches for scrolling only when the drag is mostly vertical, so that children which
 * scroll sideways keep horizontal drags. The fading edge is removed in the constructor.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    private GestureDetector gestureDetector;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context,new ScrollGestureListener());
        setFadingEdgeLength(0);//去掉边缘渐变效果
    }

    //只有竖直方向的滑动才由ScrollView拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must pass. Because of short-circuiting, the gesture detector is fed an event
        // only when ScrollView itself would intercept it.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, distances of (3, 10) count as vertical and return true, while (10, 3)
            // returns false.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
