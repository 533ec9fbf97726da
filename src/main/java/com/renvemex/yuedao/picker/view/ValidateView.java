/*
 * View for code validation: countdown and button states as ints, plus label text and messages.
 */
package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;

public interface ValidateView extends BaseView {
    void setCountdownState(int state);

    void setValidateText(String text);

    void setCodeButtonState(int state);

    void showValidateMessage(String message);
}
