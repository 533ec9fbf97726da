package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;

/**
 * A view that drives a countdown and shows validation text.
 */
public interface ValidateView extends BaseView {
    void setCountdownState(int LeftTime);

    void setValidateText(String text);

    void showCountdown(int LeftTime);

    void showValidateError(String error);
}
