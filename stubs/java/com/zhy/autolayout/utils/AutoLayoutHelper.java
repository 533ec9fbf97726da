// Stand-in for com.zhy.autolayout (AutoLayout): scales the children of a layout whose sizes were
// written in px in the layout XML (size, margins, paddings, text size) by screen width / design width.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Arrays;

public class AutoLayoutHelper {
    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Applies the recorded px sizes of each child (once per child); call before measuring. */
    public void adjustChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            applyRecorded(host.getChildAt(i));
        }
    }

    static void applyRecorded(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof AutoLayoutParams) {
            ((AutoLayoutParams) params).getAutoLayoutInfo().applyTo(child);
        }
    }

    /** Layout params of the Auto* layouts: they keep what the child's XML gave in px. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    /** The px values read from one child's attributes; the other units are left alone. */
    public static final class AutoLayoutInfo {
        // Sorted by attribute id, as obtainStyledAttributes expects.
        private static final int[] ATTRS = {
                android.R.attr.textSize,
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom,
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.layout_margin,
                android.R.attr.layout_marginLeft,
                android.R.attr.layout_marginTop,
                android.R.attr.layout_marginRight,
                android.R.attr.layout_marginBottom,
        };
        private static final int TEXT_SIZE = 0;
        private static final int PADDING = 1;
        private static final int WIDTH = 6;
        private static final int HEIGHT = 7;
        private static final int MARGIN = 8;

        private final float[] px = new float[ATTRS.length];
        private boolean applied;

        public AutoLayoutInfo(Context context, AttributeSet attrs) {
            Arrays.fill(px, Float.NaN);
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            TypedValue value = new TypedValue();
            // Only these thirteen attributes are read here; AutoLayout also scales px values given
            // for minWidth, maxWidth, minHeight and maxHeight.
            for (int i = 0; i < ATTRS.length; i++) {
                if (a.getValue(i, value) && value.type == TypedValue.TYPE_DIMENSION
                        && value.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX) {
                    px[i] = TypedValue.complexToFloat(value.data);
                }
            }
            // As in Android, android:padding and android:layout_margin win over the single sides.
            if (a.hasValue(PADDING)) {
                Arrays.fill(px, PADDING + 1, PADDING + 5, px[PADDING]);
            }
            if (a.hasValue(MARGIN)) {
                Arrays.fill(px, MARGIN + 1, MARGIN + 5, px[MARGIN]);
            }
            a.recycle();
        }

        void applyTo(View view) {
            if (applied) {
                return;
            }
            applied = true;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (has(WIDTH)) {
                params.width = scaled(WIDTH);
            }
            if (has(HEIGHT)) {
                params.height = scaled(HEIGHT);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = scaledOr(MARGIN + 1, margins.leftMargin);
                margins.topMargin = scaledOr(MARGIN + 2, margins.topMargin);
                margins.rightMargin = scaledOr(MARGIN + 3, margins.rightMargin);
                margins.bottomMargin = scaledOr(MARGIN + 4, margins.bottomMargin);
            }
            if (has(PADDING + 1) || has(PADDING + 2) || has(PADDING + 3) || has(PADDING + 4)) {
                view.setPadding(scaledOr(PADDING + 1, view.getPaddingLeft()),
                        scaledOr(PADDING + 2, view.getPaddingTop()),
                        scaledOr(PADDING + 3, view.getPaddingRight()),
                        scaledOr(PADDING + 4, view.getPaddingBottom()));
            }
            if (has(TEXT_SIZE) && view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        px[TEXT_SIZE] * AutoLayoutConifg.getInstance().getScale());
            }
        }

        private boolean has(int index) {
            return !Float.isNaN(px[index]);
        }

        private int scaledOr(int index, int current) {
            return has(index) ? scaled(index) : current;
        }

        private int scaled(int index) {
            float value = px[index];
            // Every value, heights and top or bottom margins and paddings included, is scaled here
            // by screen width / design width, whereas AutoLayout scales vertical attributes by
            // screen height / design height.
            int result = Math.round(value * AutoLayoutConifg.getInstance().getScale());
            // A thin line (1px in the design) stays visible on a smaller screen.
            if (result == 0 && value != 0) {
                result = value > 0 ? 1 : -1;
            }
            return result;
        }
    }
}
