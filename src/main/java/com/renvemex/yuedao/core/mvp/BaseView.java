/*
 * Shared view contract: an error message display plus showing and hiding a loading indicator.
 */
package com.renvemex.yuedao.core.mvp;

public interface BaseView {
    void showError(String message);

    void showLoading();

    void hideLoading();
}
