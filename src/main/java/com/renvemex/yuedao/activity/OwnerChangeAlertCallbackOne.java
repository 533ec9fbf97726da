/*
 * AlertView item-click listener for OwnerChangeActivity that keeps the activity reference and
 * takes no action on clicks.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;

class OwnerChangeAlertCallbackOne implements OnItemClickListener {
    final OwnerChangeActivity activity;

    OwnerChangeAlertCallbackOne(OwnerChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
    }
}
