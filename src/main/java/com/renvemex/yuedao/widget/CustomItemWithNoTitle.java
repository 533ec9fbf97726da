/*
 * Inflates its row layout into itself and shows a name taken from the layout's android:text, which
 * setItemName can replace later.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvemex.yuedao.R;

/**
 * A one-line menu row: its name (android:text in the layout, or setItemName) and an arrow.
 */
public class CustomItemWithNoTitle extends RelativeLayout {
    private final TextView itemName;

    public CustomItemWithNoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_custom_item, this);
        itemName = (TextView) findViewById(R.id.tv_item_name);
        // The one-entry attribute array makes index 0 android:text; getText returns null when the
        // attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        itemName.setText(ta.getText(0));
        // The TypedArray must be recycled once it has been read.
        ta.recycle();
    }

    public void setItemName(String name) {
        itemName.setText(name);
    }
}
