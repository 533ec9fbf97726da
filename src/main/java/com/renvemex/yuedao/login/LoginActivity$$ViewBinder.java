/*
 * Wires the login screen's views into LoginActivity's fields by resource id and clears them again.
 * bind looks up each required view in the source and casts it to the field's type; unbind sets the
 * same four fields back to null so the activity stops holding them.
 */
package com.renvemex.yuedao.login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvemex.yuedao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The quoted string names the field in the error reported when the view is absent.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'etPhoneNum'");
        target.etPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'etPhoneNum'");
        view = finder.findRequiredView(source, R.id.et_validate, "field 'etValidate'");
        target.etValidate = finder.castView(view, R.id.et_validate, "field 'etValidate'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    }

    @Override
    public void unbind(T target)
    {
        target.topbar = null;
        target.etPhoneNum = null;
        target.etValidate = null;
        target.btnLogin = null;
    }
}
