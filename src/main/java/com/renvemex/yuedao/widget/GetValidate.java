/*
 * Combines a code EditText with a get-code button bound to a VerifyCodePresenter. setPhone passes
 * the phone and action on, a tap on the button asks the presenter for a code, and the ValidateView
 * methods let the presenter set the button's state and text. Typed text is reported to the
 * ValidateListener as its trimmed length. The button starts disabled, and messages are shown as
 * short toasts.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.picker.VerifyCodePresenter;
import com.renvemex.yuedao.picker.view.ValidateView;
import com.renvemex.yuedao.util.ToastUtils;

/**
 * The SMS code field with its "get code" button. The button asks VerifyCodePresenter to send a
 * code to the phone given through setPhone and then counts down; state 3 enables it, 4 disables
 * it.
 */
public class GetValidate extends LinearLayout implements ValidateView, View.OnClickListener, TextWatcher {
    private final EditText codeText;
    private final TextView getCodeButton;
    private final VerifyCodePresenter presenter;
    /**
     * Optional; code length changes are dropped while it is null.
     */
    private ValidateListener listener;

    public GetValidate(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_get_validate, this);
        codeText = (EditText) findViewById(R.id.et_code);
        getCodeButton = (TextView) findViewById(R.id.tv_get_code);
        codeText.addTextChangedListener(this);
        getCodeButton.setOnClickListener(this);
        presenter = new VerifyCodePresenter(this, 0);
        presenter.attachView(this);
        // Any state other than 3 disables the button, so it stays off until state 3 arrives.
        setCodeButtonState(4);
    }

    public String getValidateString() {
        // Surrounding spaces are dropped, so " 1234 " gives "1234".
        return codeText.getText().toString().trim();
    }

    public void setPhone(String phone, String action) {
        presenter.onPhoneChanged(phone, action);
    }

    /**
     * Stops a running countdown and makes the button usable again.
     */
    public void cancel() {
        // The presenter is detached from this view before the button text goes back to the
        // get-code label.
        presenter.detachView();
        setValidateText(getResources().getString(R.string.get_code));
    }

    public void setOnCodeChangeListener(ValidateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        presenter.requestCode();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            // The text is trimmed as in getValidateString, so the reported length matches the code
            // that would be read.
            listener.onCodeLengthChanged(s.toString().trim().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void setCountdownState(int state) {
        // Countdown states and button states share one rule: only state 3 enables the button.
        setCodeButtonState(state);
    }

    @Override
    public void setCodeButtonState(int state) {
        getCodeButton.setEnabled(state == 3);
    }

    @Override
    public void setValidateText(String text) {
        getCodeButton.setText(text);
    }

    @Override
    public void showValidateMessage(String message) {
        showError(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getContext(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public interface ValidateListener {
        void onCodeLengthChanged(int length);
    }
}
