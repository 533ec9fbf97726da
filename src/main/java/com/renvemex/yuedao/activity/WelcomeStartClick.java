/*
 * Start button of the welcome guide: it stores false under the isFirst preference key, opens the
 * main screen and finishes the welcome activity.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.PreferenceUtils;

class WelcomeStartClick implements View.OnClickListener {
    /**
     * The welcome activity is reached through the guide pager adapter that created this listener.
     */
    final WelcomeActivity.GuidePagerAdapter owner;

    WelcomeStartClick(final WelcomeActivity.GuidePagerAdapter adapter) {
        super();
        this.owner = adapter;
    }

    @Override
    public void onClick(final View v) {
        PreferenceUtils.putBoolean(this.owner.activity.getApplicationContext(), "isFirst", false);
        IntentUtils.startActivity(this.owner.activity, MainActivity.class, null);
        this.owner.activity.finish();
    }
}
