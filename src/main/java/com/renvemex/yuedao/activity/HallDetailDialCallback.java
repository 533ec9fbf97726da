/*
 * Handles the choice made in the call dialog: only position 0 places a call to the stadium's tel
 * number, and any other position does nothing.
 */
package com.renvemex.yuedao.activity;

import android.content.Intent;
import android.net.Uri;

import com.bigkoo.alertview.OnItemClickListener;

class HallDetailDialCallback implements OnItemClickListener {
    final HallDetailActivity activity;

    HallDetailDialCallback(final HallDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final Object o, final int position) {
        if (position == 0) {
            // ACTION_CALL dials at once instead of only opening the dialer, and Android requires
            // the CALL_PHONE permission for it.
            final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.activity.stadiumInfo.tel));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
    }
}
