/*
 * Handles the logout confirmation dialog. On the first item it clears the cached user, refreshes
 * the settings screen's login state and posts a new UserSession on the shared event bus so other
 * subscribers learn of the change.
 */
package com.renvemex.yuedao.activity;

import com.bigkoo.alertview.OnItemClickListener;
import com.renvemex.yuedao.model.UserSession;
import com.renvemex.yuedao.util.UserManager;

class OwnerSettingLogoutListener implements OnItemClickListener {
    final OwnerSettingActivity activity;

    OwnerSettingLogoutListener(final OwnerSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final Object o, final int position) {
        if (position == 0) {
            UserManager.clearUserCache();
            this.activity.updateLoginState();
            OwnerSettingActivity.eventBus.post(new UserSession());
        }
    }
}
