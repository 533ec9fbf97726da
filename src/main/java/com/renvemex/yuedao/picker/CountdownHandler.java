/*
 * Handles messages on the thread whose looper it was created with. Message 0 sets the code button
 * to state 3. Message 1, posted after a successful send, and message -1, posted by each later
 * tick, both advance the presenter's countdown.
 */
package com.renvemex.yuedao.picker;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final VerifyCodePresenter presenter;

    CountdownHandler(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored.
        switch (msg.what) {
            case 0:
                presenter.view.setCodeButtonState(3);
                break;
            case -1:
                presenter.tickCountdown();
                break;
            case 1:
                presenter.tickCountdown();
                break;
        }
    }
}
