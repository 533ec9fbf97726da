/*
 * Asks the signed-in user to enter a verification code for their stored phone number before moving
 * on to OwnerNextActivity. initViews reads the phone from the application's UserInfo, shows it
 * masked and hands it to the GetValidate widget. requestVerification sends phone and code to
 * user/checkVerificationCode with this activity as callback. The reply arrives in onSuccess or
 * onFailure, which show an alert or open the next screen. showLoading and hideLoading share
 * progressDialog.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.UserInfo;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.widget.GetValidate;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerChangeActivity extends BaseAutoLayoutActivity implements View.OnClickListener, HttpResponseCallback, BaseView {
    private Dialog progressDialog;
    /**
     * Copied from UserInfo in initViews; stays null when there is no user or no phone.
     */
    String phoneNumber;
    @Bind(R.id.rl_phone)
    AutoRelativeLayout phones;
    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.tv_num)
    TextView num;
    @Bind(R.id.rl_yanzheng)
    AutoRelativeLayout yanzheng;
    @Bind(R.id.et_validate)
    GetValidate validate;
    @Bind(R.id.btn_next)
    Button next;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_change;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // View.setOnClickListener in loadData marks a view clickable again, so the button's final
        // clickable state depends on which of the two runs last.
        next.setBackgroundColor(getResources().getColor(R.color.Cr_cccccc));
        next.setClickable(false);
        UserInfo user=QzlApplication.getInstance().getUserInfo();
        if (user!=null&&!TextUtils.isEmpty(user.phone)) {

            phoneNumber = user.phone;
            if (!TextUtils.isEmpty(phoneNumber)) {
                // 隐藏手机号中间四位
                String hid_head = phoneNumber.substring(0, 3);
                String hid_tail = phoneNumber.substring(7, phoneNumber.length());
                num.setText("请输入手机号" + hid_head + "****" + hid_tail + "收到的验证码");
            }
            validate.setPhone(phoneNumber, "newphone");
        }
        // Registered even when no phone was found, so code-change events reach the listener in
        // every case.
        validate.setOnCodeChangeListener(new OwnerChangeValidateListener(this));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new OwnerChangeTopbarListener(this));
    }

    @Override
    protected void loadData() {
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(String result) {
        try {
            // The reply is read as a JSON object with a boolean success and, on failure, an
            // optional entity.reason message.
            JSONObject res = new JSONObject(result);
            // A missing or false success takes the failure path; the alert falls back to the
            // generic failure text when entity or its reason is absent.
            if (res == null || !res.optBoolean("success")) {
                JSONObject entity = res.optJSONObject("entity");
                if (entity != null) {
                    String reason = entity.optString("reason");
                    if (!TextUtils.isEmpty(reason)) {
                        new AlertView(
                                "提示",
                                reason, "确定", null,
                                null, activity, AlertView.Style.Alert,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                    }
                                }).setCancelable(true).show();
                    } else {
                        new AlertView(
                                "提示",
                                "验证失败", "确定", null,
                                null, activity, AlertView.Style.Alert,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                    }
                                }).setCancelable(true).show();
                    }
                } else {
                    new AlertView(
                            "提示",
                            "验证失败", "确定", null,
                            null, activity, AlertView.Style.Alert,
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                }
                            }).setCancelable(true).show();
                }
            } else {
                // On success the next screen is started, the code widget is cancelled, this
                // activity finishes with a slide-left transition, and the loading dialog is
                // dismissed last.
                startActivity(new Intent(activity, OwnerNextActivity.class));
                validate.cancel();
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                hideLoading();
            }
        } catch (JSONException e) {
            // Unparseable JSON is treated like a failed check: loading is dismissed and the
            // generic failure alert is shown.
            e.printStackTrace();
            hideLoading();
            new AlertView(
                    "提示",
                    "验证失败", "确定", null,
                    null, activity, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                        }
                    }).setCancelable(true).show();
        }
    }

    @Override
    public void onFailure(String error) {
        // Every transport failure shows the same fixed timeout message; the error text passed in
        // is not displayed.
        hideLoading();
        new AlertView(
                "提示",
                "请求网络时间超时", "确定", null,
                null, activity, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                    }
                }).setCancelable(true).show();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(progressDialog);
    }

    @Override
    public void showLoading() {
        // Each call builds a fresh dialog and overwrites progressDialog, and hideLoading dismisses
        // only the most recent one, so calls should be paired.
        progressDialog = LoadingDialogs.createLoadingDialog(this, "加载中...");
        progressDialog.show();
    }

    /**
     * The reply goes to this activity's onSuccess or onFailure. Inside this method the parameter
     * validate hides the widget field of the same name.
     */
    void requestVerification(String phone, String validate) {
        RequestParams params = new RequestParams();
        params.setModule("user");
        params.setAction("checkVerificationCode");
        params.put("phone", phone);
        params.put("code", validate);
        ApiClient.request(params, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The code widget is cancelled whenever the activity leaves the foreground, not only after
        // a successful check.
        validate.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly without calling super, using the reverse slide
        // animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
