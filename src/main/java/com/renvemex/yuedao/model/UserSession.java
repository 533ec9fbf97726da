/*
 * Wraps a user. The one-argument constructor also stores that user on the application, so
 * QzlApplication.getUserInfo returns it afterwards.
 */
package com.renvemex.yuedao.model;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.domain.UserInfo;

public class UserSession {

    private UserInfo userInfo;

    public UserSession() {
    }

    public UserSession(UserInfo userInfo) {
        this.userInfo = userInfo;
        QzlApplication.getInstance().setUserInfo(userInfo);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
