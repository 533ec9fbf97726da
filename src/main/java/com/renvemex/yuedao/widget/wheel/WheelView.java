/*
 * Draws adapter items as a vertical list centred on the current one and turns vertical drags into
 * index changes. onTouchEvent adds finger movement to dragged, turns each whole row height into a
 * setCurrentItem call, and keeps the remainder as an offset that onDraw adds to every item's
 * position. setCurrentItem clamps the index to the adapter's range and notifies listeners only
 * when the index really changes. setViewAdapter resets the index to 0 without notifying anyone.
 */
package com.renvemex.yuedao.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the current item sits in the middle row between two lines, with
 * neighbours above and below; dragging up or down by one row height moves one item.
 */
public class WheelView extends View {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    /**
     * Pixels of finger movement not yet turned into a whole-row step; positive while dragging
     * down.
     */
    private float dragged;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TimeUtils.dp2px(context, 36f);
        textPaint.setTextSize(TimeUtils.dp2px(context, 16f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onWheelChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent gives no exact height, asks for visibleItems rows, e.g. 5 rows of
        // itemHeight.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // The current item lands on middle, and item i sits (i - currentItem) rows away, so
            // the item after the current one is one row below it.
            float y = middle + (i - currentItem) * itemHeight + dragged;
            // Items more than one row outside the view are skipped, but every index is still
            // looped over.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of ascent plus descent puts the text's
            // visual centre on y.
            canvas.drawText(adapter.getItemText(i).toString(), getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // Truncates toward zero: with a 72 px row, dragged 150 gives steps 2 and leaves 6,
                // while dragged -50 gives 0, so nothing moves until a full row is crossed.
                int steps = (int) (dragged / itemHeight);
                if (steps != 0) {
                    dragged -= steps * itemHeight;
                    // Dragging down gives positive steps and moves to earlier items; the clamp in
                    // setCurrentItem stops at either end.
                    setCurrentItem(currentItem - steps);
                }
                invalidate();
                break;
            default:
                // Any other action, such as lifting or cancelling, drops the leftover offset so
                // the wheel snaps back onto its row.
                dragged = 0;
                invalidate();
                break;
        }
        return true;
    }
}
