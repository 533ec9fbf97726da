/*
 * Requests an SMS verification code and runs a 60-second resend countdown. onPhoneChanged stores
 * the phone and action and sets the button state, except while a countdown runs. requestCode
 * checks the phone and calls the API with this presenter as callback. A successful reply posts
 * message 1 to CountdownHandler, whose ticks call tickCountdown about once a second until the
 * count runs out; failures post 0, which re-enables the button. countdown is static, so all
 * instances share one countdown.
 */
package com.renvemex.yuedao.picker;

import android.os.Handler;
import android.text.TextUtils;

import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.picker.view.ValidateView;
import com.renvemex.yuedao.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodePresenter extends BasePresenter<ValidateView> implements HttpResponseCallback {
    ValidateView view;
    private int mode = 0;
    private String phone;
    private String action;
    private Handler handler = new CountdownHandler(this);
    /**
     * Below 60 means a countdown is in progress; it goes back to 60 when the countdown ends or on
     * detachView.
     */
    private static int countdown = 60;

    public VerifyCodePresenter(ValidateView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    public void requestCode() {
        if (TextUtils.isEmpty(phone)) {
            view.setCountdownState(3);
            view.showValidateMessage("手机号不能为空");
        } else if (!TimeUtils.isPhoneNumber(phone)) {
            view.setCountdownState(3);
            view.showValidateMessage("请输入正确的手机号码");
        } else {
            // State 4 is set before sending, the same value onPhoneChanged uses for an empty
            // phone.
            view.setCodeButtonState(4);
            RequestParams request = new RequestParams();
            request.setModule("user");
            request.setAction("verificationCode");
            request.put("phone",phone);
            // The action sent is always newphone; the action stored by onPhoneChanged is not sent.
            request.put("action","newphone");
            ApiClient.request(request, this);
        }
    }

    public void onPhoneChanged(String phone, String action) {
        this.action = action;
        this.phone = phone;
        // During a countdown only phone and action are stored, and the button is left as it is.
        if (countdown < 60) {
            return;
        } else if (!TextUtils.isEmpty(phone)) {
            view.setCodeButtonState(3);
        } else {
            view.setCodeButtonState(4);
        }
    }

    public void tickCountdown() {
        // Starting at 60, each tick schedules the next one and shows 59, 58 and so on down to 0s.
        // The 61st tick finds 0, restores the button and resets the count, about 60 seconds after
        // the first tick.
        if (countdown > 0) {
            handler.sendEmptyMessageDelayed(-1, 1000);
            countdown--;
            view.setValidateText(countdown + "s后重新获取");
        } else {
            view.setValidateText("重新获取");
            view.setCodeButtonState(3);
            countdown = 60;
        }
    }

    @Override
    public void onSuccess(String content) {
        String msg;
        try {
            JSONObject response = new JSONObject(content);
            // optBoolean gives false when success is missing, so that body takes the failure
            // branch.
            if (response.optBoolean("success")) {
                JSONObject entity = response.optJSONObject("entity");
                if (entity != null) {
                    // The server's message is shown when it is non-empty; otherwise a default
                    // success text is shown.
                    msg = TextUtils.isEmpty(entity.optString("message")) ? "获取验证码成功"
                            : entity.optString("message");
                    view.showValidateMessage(msg);
                    handler.sendEmptyMessage(1);
                } else {
                    msg = "获取验证码成功";
                    view.showValidateMessage(msg);
                    handler.sendEmptyMessage(1);
                }
            } else {
                JSONObject entity = response.optJSONObject("entity");
                // optString returns an empty string rather than null for a missing key, so any
                // failure entity gives the prefixed text, possibly with an empty reason.
                if (entity != null) msg = entity.optString("reason") != null ? "获取验证码失败:" + entity.optString("reason") : "获取验证码失败";
                else msg = "获取验证码失败";
                view.showValidateMessage(msg);
                handler.sendEmptyMessage(0);
            }
        } catch (JSONException e) {
            // A body that is not valid JSON resets the button but shows no message.
            handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        view.setCodeButtonState(3);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void attachView(ValidateView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removing pending messages stops the chain of ticks; the shared countdown then returns to
        // 60 and the button to state 3.
        handler.removeCallbacksAndMessages(null);
        countdown = 60;
        view.setCodeButtonState(3);
    }
}
