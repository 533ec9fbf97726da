/*
 * Click listener for an OwnerChangeActivity AlertView; the clicked object and position are both
 * ignored, so nothing happens.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;

class OwnerChangeAlertCallbackThree implements OnItemClickListener {
    final OwnerChangeActivity activity;

    OwnerChangeAlertCallbackThree(OwnerChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
    }
}
