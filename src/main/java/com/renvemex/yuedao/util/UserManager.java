/*
 * Answers login state and clears or saves cached user data. The token and the user JSON come from
 * the default DataCache; the username and user info come from the application object.
 */
package com.renvemex.yuedao.util;

import android.content.Context;
import android.text.TextUtils;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.domain.UserInfo;
import com.renvemex.yuedao.model.UserSession;

import org.greenrobot.eventbus.EventBus;

/**
 * only for login info.
 */
@SuppressWarnings("ALL")
public class UserManager {

	public static boolean isLoggedIn() {
		String token = DataCache.getCache(QzlApplication.getInstance()).get("usertoken");

		LogUtils.info("cache", "key-value:" + token + "----");
		// Login needs both a non-empty cached token and a non-empty username; an expired token
		// reads as null, since get drops expired entries.
		return (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(getUsername()));
	}


	public static boolean clearUserCache() {
		Context context = QzlApplication.getInstance().getApplicationContext();
		DataCache cache = DataCache.getCache(context);
		// Both removals run even if the first fails; the result is true only when both files were
		// deleted.
		boolean tokenRemoved = cache.remove("usertoken");
		boolean userRemoved = cache.remove("/oa/app/user/getUser");
		return tokenRemoved && userRemoved;
	}

	public static UserInfo getUserInfo() {
		return QzlApplication.getInstance().getUserInfo();
	}

	public static String getUsername() {
		return QzlApplication.getInstance().getUsername();
	}

	public static void saveUserInfo(UserInfo userInfo) {
		String userJson = JsonUtils.toJson(userInfo);
		// Stored under the same key that clearUserCache deletes. The event is posted after the
		// write.
		DataCache.getCache(QzlApplication.getInstance()).put("/oa/app/user/getUser", userJson);
		EventBus.getDefault().post(new UserSession(userInfo));
	}


}
