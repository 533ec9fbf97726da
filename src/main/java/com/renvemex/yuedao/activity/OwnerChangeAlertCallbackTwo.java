/*
 * AlertView item-click listener bound to OwnerChangeActivity that stores the activity and leaves
 * each click unhandled.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;

class OwnerChangeAlertCallbackTwo implements OnItemClickListener {
    final OwnerChangeActivity activity;

    OwnerChangeAlertCallbackTwo(OwnerChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
    }
}
