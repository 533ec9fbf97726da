/*
 * Dials the stored phone number when the confirmation dialog reports its first item; any other
 * item does nothing.
 */
package com.renvemex.yuedao.activity;

import android.content.Intent;
import android.net.Uri;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Calls the lesson's phone when the dialog's confirm button, position 0, is chosen.
 */
class LessonDetailCallListener implements OnItemClickListener {
    final LessonDetailActivity activity;
    final String phone;

    LessonDetailCallListener(LessonDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            // ACTION_CALL places the call directly instead of opening the dialer, and it needs the
            // CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
