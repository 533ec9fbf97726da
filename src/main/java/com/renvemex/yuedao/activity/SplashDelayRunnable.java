/*
 * Waits 2.5 seconds, then opens the welcome guide on a first launch or the main screen otherwise,
 * and finishes the splash screen.
 */
package com.renvemex.yuedao.activity;

import android.content.Intent;

import com.renvemex.yuedao.MainActivity;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(final SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2500L);
            if (this.activity.isFirstLaunch) {
                this.activity.startActivity(new Intent(this.activity, WelcomeActivity.class));
            }
            else {
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            }
            this.activity.finish();
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
