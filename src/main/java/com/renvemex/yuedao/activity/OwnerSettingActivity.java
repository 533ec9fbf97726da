/*
 * Settings screen showing the masked phone number and image-cache size, with rows to change phone,
 * clear cache, open about and log out. loadData registers the activity on eventBus and routes
 * every row's clicks into onClick; onDestroy unregisters it. setListeners fills the display: it
 * calls updateLoginState, shows the cache size from Glide's photo cache directory, and hides the
 * blank and rate rows. Logout and cache clearing each go through an AlertView confirm dialog whose
 * listener receives this activity. UserSession events rewrite the phone text while the screen is
 * alive.
 */
package com.renvemex.yuedao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.UserInfo;
import com.renvemex.yuedao.login.LoginActivity;
import com.renvemex.yuedao.model.UserSession;
import com.renvemex.yuedao.util.CacheUtils;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.UserManager;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

public class OwnerSettingActivity extends BaseAutoLayoutActivity implements View.OnClickListener {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances eventBus.register in loadData; without it the bus would keep delivering
        // UserSession events to a finished activity.
        eventBus.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);

        topbar.setOnTopbarClickListener(new OwnerSettingTopbarListener(this));
    }

    @Override
    protected void loadData() {
        // Click listeners are set here, not in setListeners; rate gets one too although it is
        // hidden and onClick has no case for it.
        eventBus.register(this);
        changephone.setOnClickListener(this);
        clearcache.setOnClickListener(this);
        rate.setOnClickListener(this);
        aboutus.setOnClickListener(this);
        quit.setOnClickListener(this);
    }

    @Override
    protected void setListeners() {
        // Runs the display setup: masked phone or "未登录", cache size with an "M" suffix, and the
        // blank and rate rows set to GONE.
        updateLoginState();
        tvCacheSize.setText(getCacheSize() + "M");
        blank.setVisibility(View.GONE);
        rate.setVisibility(View.GONE);
    }

    @Bind(R.id.topbar)
    Topbar topbar; // 设置界面topbar布局
    @Bind(R.id.rl_changephone)
    AutoRelativeLayout changephone; // 修改手机号
    @Bind(R.id.tv_change_num)
    TextView changenum; // 手机号
    @Bind(R.id.rl_clearcache)
    AutoRelativeLayout clearcache; // 清除缓存
    @Bind(R.id.tv_clearcache)
    TextView tvCacheSize; // 缓存大小
    @Bind(R.id.rl_rate)
    AutoRelativeLayout rate; // 评分
    @Bind(R.id.tv_blank)
    TextView blank; // 空白项
    @Bind(R.id.rl_aboutus)
    AutoRelativeLayout aboutus; // 关于我们
    @Bind(R.id.tv_quit)
    TextView quit; // 退出登录

    /**
     * Masks the stored phone by keeping its first three characters and everything from index 7.
     * For "13812345678" that gives "138" + "****" + "5678". The phone must have at least 7
     * characters for the substrings. When logged in without a phone, the text is left as it was.
     */
    final void updateLoginState() {
        if (UserManager.isLoggedIn()) {
            quit.setVisibility(View.VISIBLE);
            UserInfo mUserInfo = QzlApplication.getInstance().getUserInfo();
            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.phone)) {
                final String phone = mUserInfo.phone;
                if (!TextUtils.isEmpty(phone)) {
                    String qianqi = phone.substring(0, 3);
                    String houqi = phone.substring(7, phone.length());

                    changenum.setText(qianqi + "****" + houqi);
                }
            }
        } else {
            changenum.setText("未登录");
            quit.setVisibility(View.GONE);
        }
    }

    /**
     * 方法名：goChangePhone()
     * 方法描述：旅客登录/未登录时条转处理
     */
    private void goChangePhone() {
        // Both branches use the same slide transition; only the target screen differs by login
        // state.
        if (UserManager.isLoggedIn()) {
            startActivity(new Intent(this, OwnerChangeActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            IntentUtils.startActivity(this, LoginActivity.class, null);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * 方法名：showLogoutDialog()
     * 方法描述：显示是否确认退出登录,使用AlertView库
     */
    private void showLogoutDialog() {
        // A single "确定" button plus the "取消" cancel; the choice is handled by
        // OwnerSettingLogoutListener.
        new AlertView("提示", "确认退出登录？", "取消",
                new String[]{"确定"}, null, activity, AlertView.Style.Alert,
                new OwnerSettingLogoutListener(this)).setCancelable(true).show();
    }

    private void showClearCacheDialog() {
        // The row is made clickable again each time the dialog opens.
        clearcache.setClickable(true);
        new AlertView("提示", "确认清除缓存？", "取消",
                new String[]{"确定"}, null, activity, AlertView.Style.Alert,
                new OwnerSettingClearCacheListener(this)).setCancelable(true).show();
    }

    File cacheDir;

    public String getCacheSize() {
        // cacheDir is a package-visible field refreshed on every call, so it holds Glide's photo
        // cache directory from the latest size check.
        cacheDir = Glide.getPhotoCacheDir(this);
        float size = CacheUtils.calculateSize(cacheDir);
        // Pattern "0.00" always gives two decimals: 3.14159 becomes "3.14" and 0 becomes "0.00".
        return new DecimalFormat("0.00").format(size);
    }

    final void clearCache() {
        try {
            // Clearing happens on CacheClearThread, which receives this activity; an exception
            // while starting it makes the row clickable again.
            new CacheClearThread(this).start();
        } catch (Exception e) {
            clearcache.setClickable(true);
        }
    }

    @Subscribe
    public void onEventMainThread(UserSession session) {
        UserInfo userInfo = session.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.phone)) {
                String phone = userInfo.phone;

                String qianqi = phone.substring(0, 3);
                String houqi = phone.substring(7, phone.length());
                changenum.setText(qianqi + "****" + houqi);
            } else {
                changenum.setText("未登录");
            }
            quit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only four ids are handled; rl_rate and any other id fall to default and do nothing.
        switch (v.getId()) {
            case R.id.rl_changephone:
                goChangePhone();
                break;

            case R.id.rl_clearcache:
                showClearCacheDialog();
                break;

            case R.id.rl_aboutus:
                startActivity(new Intent(this, AboutActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.tv_quit:
                showLogoutDialog();
                break;

            default:
                break;
        }
    }
}
