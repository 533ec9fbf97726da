// Stand-in for com.zhy.autolayout (AutoLayout): an activity whose layouts inflate RelativeLayout,
// LinearLayout and FrameLayout as the Auto* versions, so px sizes in its XML are scaled.
package com.zhy.autolayout;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

public class AutoLayoutActivity extends FragmentActivity {
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        switch (name) {
            case "RelativeLayout":
                return new AutoRelativeLayout(context, attrs);
            case "LinearLayout":
                return new AutoLinearLayout(context, attrs);
            case "FrameLayout":
                return new AutoFrameLayout(context, attrs);
            default:
                return super.onCreateView(parent, name, context, attrs);
        }
    }
}
