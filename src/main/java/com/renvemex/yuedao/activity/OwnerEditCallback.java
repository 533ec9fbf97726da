/*
 * On success it shows a saved toast, stores the returned user when there is one, and closes the
 * screen with a slide-right animation. On a rejected save it shows the server's reason, or a fixed
 * failure text when there is none.
 */
package com.renvemex.yuedao.activity;

import android.widget.Toast;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.domain.NewUserInfoDomain;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.ToastUtils;
import com.renvemex.yuedao.util.UserManager;

/**
 * Handles the reply to a profile save request; the reply is parsed as a NewUserInfoDomain so the saved
 * user can be stored again.
 */
class OwnerEditCallback implements HttpResponseCallback {
    final OwnerEditActivity activity;

    OwnerEditCallback(final OwnerEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String result) {
        final NewUserInfoDomain reply = JsonUtils.fromJson(result, NewUserInfoDomain.class);
        if (reply.success) {
            this.activity.showToast("保存成功");
            if (reply.entity.user != null) {
                // A null user leaves the stored user info as it was, but the screen still closes.
                UserManager.saveUserInfo(reply.entity.user);
            }
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        else {
            // The server's reason takes precedence over the fixed failure text.
            if (reply.entity.reason != null) {
                this.activity.showToast(reply.entity.reason);
            }
            else {
                this.activity.showToast("保存失败");
            }
        }
    }

    @Override
    public void onFailure(final String error) {
        // A transport failure shows the network error string and leaves the screen open.
        ToastUtils.show(this.activity, this.activity.getString(R.string.net_error), Toast.LENGTH_SHORT);
    }
}
