/*
 * Click handler for the finish button of the phone change screen that calls the activity's
 * submitPhoneChange through the watcher that installed it.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

class OwnerNextSubmitClick implements View.OnClickListener {
    final OwnerNextTextWatcher owner;

    OwnerNextSubmitClick(final OwnerNextTextWatcher watcher) {
        super();
        this.owner = watcher;
    }

    @Override
    public void onClick(final View v) {
        this.owner.activity.submitPhoneChange();
    }
}
