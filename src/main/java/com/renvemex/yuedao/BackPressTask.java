/*
 * Timer task that clears MainActivity's static back-press flag, ending the window for a second
 * press.
 */
package com.renvemex.yuedao;

import java.util.TimerTask;

class BackPressTask extends TimerTask {

    final MainActivity activity;

    BackPressTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.backPressed = false;
    }
}
