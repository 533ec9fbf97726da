// Stand-in for com.zhy.autolayout (AutoLayout): a LinearLayout whose children's px sizes from
// the layout XML are scaled to the screen before measuring.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoLinearLayout extends LinearLayout {
    private final AutoLayoutHelper helper = new AutoLayoutHelper(this);

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are scaled even in the layout editor, while the library's layouts skip
        // adjustChildren when isInEditMode() is true.
        helper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static class AutoParams extends LinearLayout.LayoutParams
            implements AutoLayoutHelper.AutoLayoutParams {
        private final AutoLayoutHelper.AutoLayoutInfo info;

        AutoParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            info = new AutoLayoutHelper.AutoLayoutInfo(context, attrs);
        }

        @Override
        public AutoLayoutHelper.AutoLayoutInfo getAutoLayoutInfo() {
            return info;
        }
    }
}
