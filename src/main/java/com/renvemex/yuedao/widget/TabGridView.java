/*
 * Measures a GridView to the height of all its rows, for use inside a scrolling parent, so the
 * grid itself never needs to scroll.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class TabGridView extends GridView {
    public TabGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabGridView(Context context) {
        super(context);
    }

    public TabGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，展开全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
