/*
 * Parses the user info reply body into NewUserInfoDomain and branches on the result; a network
 * failure shows a fixed message instead.
 */
package com.renvemex.yuedao.fragment;

import android.text.TextUtils;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.domain.NewUserInfoDomain;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.UserManager;

/**
 * Applies the user info response to the owner fragment: store the user, refresh state, or show the
 * reason.
 */
class OwnerUserInfoCallback implements HttpResponseCallback
{
    final OwnerFragment owner;

    OwnerUserInfoCallback(OwnerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String body)
    {
        NewUserInfoDomain result = JsonUtils.fromJson(body, NewUserInfoDomain.class);
        // Success alone is not enough; a null user falls through to the error branches.
        if(result.success && result.entity.user != null)
        {
            // The user is stored on the fragment and saved through UserManager before the login
            // state and profile views refresh, so both of those read the new data.
            owner.userInfo = result.entity.user;
            UserManager.saveUserInfo(owner.userInfo);
            owner.updateLoginState(true);
            owner.showUserInfo();
        }else if(!TextUtils.isEmpty(result.entity.reason))
        {
            owner.showToast(result.entity.reason);
        }else
        {
            owner.showToast(owner.getString(R.string.request_error));
        }
    }

    @Override
    public void onFailure(String error)
    {
        // The error text from the transport is not shown; the user sees only the network error
        // string.
        owner.showToast(owner.getString(R.string.net_error));
    }
}
