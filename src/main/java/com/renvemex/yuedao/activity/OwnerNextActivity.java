/*
 * Lets the user submit a new phone number together with a verification code, then reacts to the
 * server's answer. submitPhoneChange reads the typed number and the code widget's value, and
 * requestPhoneReplace sends both to the "user" module's "replaceUserPhone" action with this
 * activity as the callback. It then shows a loading dialog that onSuccess and onFailure dismiss.
 * On a successful reply the returned user is saved through UserManager, the code widget is
 * cancelled and the screen finishes. The finish button starts grey and unclickable, and the text
 * watcher and topbar listener are both handed this activity.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.NewUserInfoDomain;
import com.renvemex.yuedao.util.BaseDataParser;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.UserManager;
import com.renvemex.yuedao.widget.ClearEditText;
import com.renvemex.yuedao.widget.GetValidate;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Screen for entering a new phone number and verification code; the server's reply arrives through
 * onSuccess and onFailure.
 */
public class OwnerNextActivity extends BaseAutoLayoutActivity implements HttpResponseCallback, BaseView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_next;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Grey background plus setClickable(false) is the starting state; OwnerNextTextWatcher,
        // attached to the phone field just below, receives this activity.
        btnfinish.setBackgroundColor(getResources().getColor(R.color.Cr_cccccc));
        btnfinish.setClickable(false);
        et_ownerphonenum.addTextChangedListener(new OwnerNextTextWatcher(this));
    }

    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);

        // Topbar clicks are handled by OwnerNextTopbarListener, which is given this activity.
        topbar.setOnTopbarClickListener(new OwnerNextTopbarListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onSuccess(String jsonString) {
        hideLoading();
        // Three outcomes follow: a parsed reply with success false, one with success true, or null
        // when parsing yields nothing. A failure reply shows a toast only when both entity and its
        // reason are present; otherwise the user sees nothing.
        NewUserInfoDomain reply = BaseDataParser.parse(jsonString, NewUserInfoDomain.class);
        if (reply != null && !reply.success) {
            if (reply.entity != null && !TextUtils.isEmpty(reply.entity.reason)) {
                showToast(reply.entity.reason);
            }
        } else if (reply != null && reply.success) {
            if (reply.success) {
                if (reply.entity.user != null) {
                    UserManager.saveUserInfo(reply.entity.user);
                }
                // The code widget is reset before finishing so its state does not carry over; once
                // the screen is destroyed its views are unbound and there is nothing to reset.
                if (etvalidate != null) etvalidate.cancel();
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } else {
            // Reached only when BaseDataParser returned null for the reply.
            showToast("请检查网络");
        }
    }

    @Override
    public void onFailure(String error) {
        hideLoading();
        // The error text from the request layer is ignored; every failure shows the same fixed
        // timeout message.
        showError("请求网络连接超时");
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        // Dismisses whatever dialog showLoading last stored in loadingDialog.
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog and overwrites the field, so hideLoading can only reach
        // the most recent one.
        loadingDialog = LoadingDialogs.createLoadingDialog(this, "加载中...");
        loadingDialog.show();
    }

    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.rl_phone)
    AutoRelativeLayout rlphone;
    @Bind(R.id.rl_shuru)
    AutoRelativeLayout rlshuru;
    @Bind(R.id.et_owner_phoneNum)
    ClearEditText et_ownerphonenum;
    @Bind(R.id.et_validate)
    GetValidate etvalidate;
    @Bind(R.id.btn_finish)
    Button btnfinish;

    private Dialog loadingDialog;

    /**
     * Package-visible so helper listeners can trigger the request; the phone number is trimmed,
     * while the code is used as the widget returns it.
     */
    final void submitPhoneChange() {
        String newPhone = et_ownerphonenum.getText().toString().trim();
        String validate = etvalidate.getValidateString();
        requestPhoneReplace(newPhone, validate);
    }

    private void requestPhoneReplace(String newPhone, String validate) {
        RequestParams params = new RequestParams();
        params.setModule("user");
        params.setAction("replaceUserPhone");
        params.put("phone", newPhone);
        params.put("code", validate);
        // The loading dialog is shown only after the request has been handed to ApiClient with
        // this activity as the callback.
        ApiClient.request(params, this);
        showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy has already unbound the views (BaseAutoLayoutActivity); callbacks that
        // arrive later must not touch them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        // The reverse slide animation is set before finish; backing out sends no request.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The code widget is cancelled on every pause, not only when the screen is left.
        etvalidate.cancel();
    }
}
