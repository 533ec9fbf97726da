package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;

/**
 * Receives either one area or a province and district pair.
 */
public interface PairInputView extends BaseView {
    void showArea(String area);

    void showPair(String province, String district);
}
