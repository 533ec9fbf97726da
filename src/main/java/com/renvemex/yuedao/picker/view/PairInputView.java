package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;

/**
 * Receives either one duanwei or a province and city pair.
 */
public interface PairInputView extends BaseView {
    void showDuanwei(String duanwei);

    void showPair(String province, String city);
}
