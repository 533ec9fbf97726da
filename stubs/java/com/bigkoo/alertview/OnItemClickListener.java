// Stand-in for com.bigkoo.alertview (AlertView): told which button of an AlertView was clicked.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position is 0, 1, 2... for the destructive then other texts, -1 for cancel. */
    void onItemClick(Object o, int position);
}
