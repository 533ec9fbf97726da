/*
 * Keeps the login button in step with the phone field: on every change it passes the text to the
 * code widget, then makes the button clickable in Cr_fe6263 at 11 or more trimmed characters, or
 * unclickable in Cr_cccccc below that.
 */
package com.renvemex.yuedao.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvemex.yuedao.R;

class PhoneTextWatcher implements TextWatcher
{
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.etValidate.setPhone(s.toString(), null);
        if (s.toString().trim().length() < 11)
        {
            activity.btnLogin.setClickable(false);
            activity.btnLogin.setBackgroundColor(activity.getResources().getColor(R.color.Cr_cccccc));
        } else
        {
            activity.btnLogin.setClickable(true);
            activity.btnLogin.setBackgroundColor(activity.getResources().getColor(R.color.Cr_fe6263));

            // A new listener is attached on every change at or above 11 characters; each one
            // replaces the last.
            activity.btnLogin.setOnClickListener(new LoginClickListener(this));
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
