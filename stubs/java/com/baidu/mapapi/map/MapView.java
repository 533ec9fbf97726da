// Stand-in for com.baidu.mapapi (Baidu map SDK): a view group showing its BaiduMap, no tiles.
// Each marker is a child ImageView (tag: the Marker, content description: its title) placed by
// projecting its lat/lng into the view's bounds; the info window is a child view above its point.
// Clicking a marker view or the info window calls their listeners; clicking elsewhere, onMapClick.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends ViewGroup {
    private static final int LAND_COLOR = 0xFFF2EFE9;

    private final BaiduMap map = new BaiduMap(this);
    private View infoWindowView;
    private float touchX = -1;
    private float touchY = -1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setBackgroundColor(LAND_COLOR);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.onDestroy();
        infoWindowView = null;
        removeAllViews();
    }

    void addMarkerView(final Marker marker) {
        ImageView image = new ImageView(getContext());
        if (marker.icon != null) {
            marker.icon.showIn(image);
        }
        image.setContentDescription(marker.title);
        image.setTag(marker);
        image.setOnClickListener(v -> map.clickMarker(marker));
        addView(image, new Anchor(marker.getPosition(), 0));
        if (infoWindowView != null) {
            infoWindowView.bringToFront();
        }
    }

    void showInfoWindow(final InfoWindow window) {
        hideInfoWindow();
        View view = window.descriptor.toView(getContext());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (window.listener != null) {
            view.setOnClickListener(v -> window.listener.onInfoWindowClick());
        }
        addView(view, new Anchor(window.position, window.yOffset));
        infoWindowView = view;
    }

    void hideInfoWindow() {
        if (infoWindowView != null) {
            removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measureChildren(unspecified, unspecified);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** Each child's bottom centre sits on its projected point (moved by the info window's yOffset). */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int x = childWidth / 2;
            int y = childHeight;
            if (child.getLayoutParams() instanceof Anchor) {
                Anchor anchor = (Anchor) child.getLayoutParams();
                x = (int) Math.round((anchor.position.longitude - map.west) / (map.east - map.west) * width);
                y = (int) Math.round((map.north - anchor.position.latitude) / (map.north - map.south) * height)
                        + anchor.yOffset;
            }
            child.layout(x - childWidth / 2, y - childHeight, x - childWidth / 2 + childWidth, y);
        }
        if (isAttachedToWindow()) {
            map.onLaidOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** A click on the background is a map click at the touched point (the centre without a touch). */
    @Override
    public boolean performClick() {
        super.performClick();
        float x = touchX >= 0 ? touchX : getWidth() / 2f;
        float y = touchY >= 0 ? touchY : getHeight() / 2f;
        touchX = -1;
        touchY = -1;
        double latitude = map.north - y / Math.max(1, getHeight()) * (map.north - map.south);
        double longitude = map.west + x / Math.max(1, getWidth()) * (map.east - map.west);
        map.clickMap(new LatLng(latitude, longitude));
        return true;
    }

    private static final class Anchor extends ViewGroup.LayoutParams {
        final LatLng position;
        final int yOffset;

        Anchor(LatLng position, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.position = position;
            this.yOffset = yOffset;
        }
    }
}
