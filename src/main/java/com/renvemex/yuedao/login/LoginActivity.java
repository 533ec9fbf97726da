/*
 * Runs phone-and-code login: as the user types a phone number, PhoneTextWatcher makes the login
 * button clickable once there are 11 characters, and onLoginClick checks the code before sending a
 * user/login request through ApiClient. The activity is its own response callback, so onSuccess
 * parses the reply, stores the token and user and closes the screen, while bad replies and network
 * failures show toasts. The base class supplies the layout and calls the setup hooks;
 * readArguments already uses the bound views, so it relies on binding being done first.
 */
package com.renvemex.yuedao.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.NewUserInfoDomain;
import com.renvemex.yuedao.util.DataCache;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.UserManager;
import com.renvemex.yuedao.widget.ClearEditText;
import com.renvemex.yuedao.widget.GetValidate;
import com.renvemex.yuedao.widget.Topbar;

public class LoginActivity extends BaseAutoLayoutActivity implements HttpResponseCallback
{
    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.et_phoneNum)
    ClearEditText etPhoneNum;
    @Bind(R.id.et_validate)
    GetValidate etValidate;
    @Bind(R.id.btn_login)
    TextView btnLogin;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_login;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState)
    {
        // The button starts in the Cr_cccccc colour; PhoneTextWatcher switches it to Cr_fe6263 and
        // makes it clickable at 11 characters.
        btnLogin.setBackgroundColor(getResources().getColor(R.color.Cr_cccccc));
        etPhoneNum.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new TopbarClickListener(this));
    }

    @Override
    protected void loadData()
    {

    }

    @Override
    protected void setListeners()
    {

    }

    /**
     * 登陆按钮
     */
    final void onLoginClick()
    {
        String phone = etPhoneNum.getText().toString();
        String validate = etValidate.getValidateString();
        // Only the code is checked here, empty first and then shorter than 4; a code such as 1234
        // goes on to the request.
        if(TextUtils.isEmpty(validate))
        {
            showToast("请输入验证码");
        }else if(validate.length() < 4)
        {
            showToast("请输入4位验证码");
        }else
        {
            requestLogin(phone,validate);
        }
    }

    /**
     * 登陆
     *
     * @param phone
     * @param validate
     */
    private void requestLogin(String phone, String validate)
    {
        RequestParams params = new RequestParams();
        params.setModule("user");
        params.setAction("login");
        params.put("phone", phone);
        params.put("code", validate);
        ApiClient.request(params, this);
    }

    @Override
    public void onSuccess(String responseInfo)
    {
        try
        {
            // Any parse error or missing part of the reply, such as a null entity, lands in the
            // catch and shows the generic request error.
            NewUserInfoDomain result = JsonUtils.fromJson(responseInfo, NewUserInfoDomain.class);
            if (result.success)
            { //登陆成功
                String token = result.entity.token;
                // The token is cached under the key usertoken before the user is saved and the
                // screen closes.
                DataCache.getCache(QzlApplication.getInstance()).put("usertoken", token);
                UserManager.saveUserInfo(result.entity.user);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            } else
            {
                // On a refused login the server's reason text is shown.
                showToast(result.entity.reason);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            showToast(getString(R.string.request_error));
        }
    }

    @Override
    public void onFailure(String error)
    {
        showToast(getString(R.string.net_error));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        etValidate.cancel();
    }
}
