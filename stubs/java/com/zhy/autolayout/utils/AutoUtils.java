// Stand-in for com.zhy.autolayout (AutoLayout): scales an inflated view tree at once (e.g. a list
// item) instead of waiting for each Auto* parent's next measure.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

public final class AutoUtils {
    private AutoUtils() {
    }

    /** Applies the px sizes recorded for the view and its descendants from their layout XML. */
    public static void autoSize(View view) {
        AutoLayoutHelper.applyRecorded(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                autoSize(group.getChildAt(i));
            }
        }
    }
}
