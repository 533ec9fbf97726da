/*
 * A plain RadioGroup subclass that only forwards its constructor, so layouts can refer to it by
 * this name.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup usable among the auto-scaled layouts.
 */
public class AutoRadioGroup extends RadioGroup {
    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
