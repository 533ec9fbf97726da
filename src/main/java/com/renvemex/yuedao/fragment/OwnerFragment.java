/*
 * Shows the current user's profile area, a customer service phone item and entries for settings
 * and profile editing. loadData posts a UserSession on the fragment's event bus, and
 * onEventMainThread picks the view state. If UserManager reports no login, the login prompt is
 * shown. A logged-in session without user info triggers a request whose callback fills userInfo.
 * Otherwise the fields are shown at once. Calling the phone goes through a confirm dialog and a
 * CALL_PHONE permission request, which resumes in onRequestPermissionsResult under request code 1.
 */
package com.renvemex.yuedao.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.login.LoginActivity;
import com.renvemex.yuedao.activity.OwnerEditActivity;
import com.renvemex.yuedao.core.BaseFragment;
import com.renvemex.yuedao.domain.UserInfo;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.model.UserSession;
import com.renvemex.yuedao.util.UserManager;
import com.renvemex.yuedao.widget.CustomItemWithNoTitle;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */

public class OwnerFragment extends BaseFragment {
    /**
     * These fields are assigned by OwnerFragment$$ViewBinder, which also attaches the phone item's
     * click listener.
     */
    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.tv_blank)
    TextView blank;
    @Bind(R.id.iv_owner_coath)
    ImageView iv_ownercoath;
    @Bind(R.id.rl_owner_name)
    AutoRelativeLayout rl_ownername;
    @Bind(R.id.tv_owner_name)
    TextView tv_ownername;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.item_owner_edit)
    CustomItemWithNoTitle item_edit;
    @Bind(R.id.item_owner_phone)
    CustomItemWithNoTitle item_ownerphone;
    @Bind(R.id.item_owner_setting)
    CustomItemWithNoTitle item_ownersetting;
    @Bind(R.id.tv_login)
    TextView tvLogin;

    /**
     * Read from resources in initViews; both the item label and the tel: URI use this value.
     */
    String servicePhone;

    /**
     * Set from a UserSession event carrying a non-null UserInfo, or by OwnerUserInfoCallback from
     * the user info reply; showUserInfo reads it without a null check.
     */
    UserInfo userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // servicePhone must be set here, before any click, because the dial intent reads it.
        servicePhone = getString(R.string.service_phone);
        item_ownerphone.setItemName("客服电话    " + servicePhone);
    }

    @Override
    protected void setListeners() {
        // Registration happens before loadData posts the first UserSession, so this fragment
        // receives its own event.
        eventBus.register(this);
        // Both listeners are attached here, once per setListeners call.
        setSettingListener();
        setEditListener();
    }

    @Override
    protected void loadData() {
        // The session carries UserManager's cached user info, which may be null; the subscriber
        // below handles it.
        eventBus.post(new UserSession(UserManager.getUserInfo()));
    }

    /**
     * 设置按钮
     */
    private void setSettingListener(){

        // The settings item opens OwnerSettingActivity through OwnerSettingClickListener.
        item_ownersetting.setOnClickListener(new OwnerSettingClickListener(this));
    }


    /**
     * 编辑资料
     */
    private void setEditListener(){
        // Opens OwnerEditActivity with a slide-in-from-right transition; this item is visible only
        // in the logged-in state.
        item_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OwnerEditActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }


    /**
     * Reached from the binder's debounced listener on the phone item.
     */
    @OnClick(R.id.item_owner_phone)
    void toCallPhone() {
        callPhone();
    }

    private void callPhone() {
        // The dialog has a cancel button and a single other button, which the callback receives as
        // position 0. The dialog can also be dismissed by tapping outside it.
        new AlertView("提示", "确定要拨打电话？"
                , "取消"
                , new String[]{"确定"}
                , null
                , context
                , AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only the confirm button leads on; cancel and other positions do nothing.
                if (position == 0) {
                    // 没有拨号权限时先申请，结果在 onRequestPermissionsResult 中处理
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 must match the check in onRequestPermissionsResult, which
                        // resumes the flow.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                1);
                    } else {
                        // ACTION_CALL dials at once rather than opening the dialer, which is why
                        // CALL_PHONE is checked first.
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + servicePhone));
                        startActivity(intent);
                    }
                }
            }
        }).setCancelable(true).show();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListeners; without it the bus would keep delivering
        // events to a destroyed fragment.
        eventBus.unregister(this);
    }


    /**
     * Toggles between the logged-in profile views and the login prompt. The edit item is hidden
     * when logged out.
     */
    void updateLoginState(boolean login) {
        if (login) {
            tvLogin.setVisibility(View.GONE);
            rl_ownername.setVisibility(View.VISIBLE);
            item_edit.setVisibility(View.VISIBLE);

        } else {
            tvLogin.setVisibility(View.VISIBLE);
            rl_ownername.setVisibility(View.GONE);
            item_edit.setVisibility(View.GONE);
            // blank is hidden only on the logged-out path; the logged-in path leaves its
            // visibility as it was.
            blank.setVisibility(View.GONE);
            iv_ownercoath.setImageResource(R.mipmap.nologin);
            // A new listener replaces any earlier one each time the logged-out state is applied;
            // it opens LoginActivity.
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(UserSession userSession) {
        // The login decision comes from UserManager, not from the event. A session holding user
        // info still shows the logged-out state when UserManager reports no login.
        UserInfo userInfo = userSession.getUserInfo();
        // 没有登录
        if (!UserManager.isLoggedIn())
            updateLoginState(false);
        else {
            // 登录
            if (userInfo == null)
                requestUserInfo();
            else {
                updateLoginState(true);
                // The field is assigned before showUserInfo, which reads it without a null check.
                this.userInfo = userInfo;
                showUserInfo();
            }
        }
    }
    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // Module "user" and action "userInfo" select the endpoint; the result is handled by
        // OwnerUserInfoCallback.
        RequestParams params = new RequestParams();
        params.setModule("user");
        params.setAction("userInfo");
        ApiClient.request(params, new OwnerUserInfoCallback(this));
    }

    /**
     * 用户信息
     */
     final void showUserInfo() {
        // Each value is applied only when non-empty, so an empty photo, name or sex keeps whatever
        // the views showed before.
        if (!TextUtils.isEmpty(userInfo.photo)){
            // If the photo URL fails to load, the nologin image is shown.
            Glide.with(context).load(userInfo.photo).error(R.mipmap.nologin).into(iv_ownercoath);
        }
        if (!TextUtils.isEmpty(userInfo.nickName)){
            tv_ownername.setText(userInfo.nickName);
        }
        if (!TextUtils.isEmpty(userInfo.sex)){
            // The exact string "女" selects the sex_nv image and colour; any other non-empty value
            // selects sex_nan.
            if ("女".equals(userInfo.sex)){
                iv_sex.setImageResource(R.mipmap.sex_nv);
                iv_sex.setBackgroundResource(R.color.sex_nv);
            }else{
                iv_sex.setImageResource(R.mipmap.sex_nan);
                iv_sex.setBackgroundResource(R.color.sex_nan);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the CALL_PHONE request from callPhone; other codes go to the superclass.
        if (requestCode == 1){
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                // On grant the confirm dialog is shown again, so the user confirms once more
                // before the call is placed.
                callPhone();
            }
            else {
                showToast("没有权限");
            }
        }
        else {
            // Other request codes are passed to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
