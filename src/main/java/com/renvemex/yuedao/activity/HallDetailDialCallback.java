package com.renvemex.yuedao.activity;

import android.content.Intent;
import android.net.Uri;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Starts the phone call when the first dialog item is chosen.
 */
class HallDetailDialCallback implements OnItemClickListener {
    final HallDetailActivity activity;

    HallDetailDialCallback(final HallDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final Object o, final int position) {
        if (position == 0) {
            final Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.stadiumInfo.tel));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the dialer starts in its own task.
            intent.addFlags(268435456);
            this.activity.startActivity(intent);
        }
    }
}
