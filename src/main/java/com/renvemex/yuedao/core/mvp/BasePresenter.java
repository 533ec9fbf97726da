/*
 * Keeps a view reference between attachView and detachView; isViewAttached lets callbacks skip
 * view updates once detached.
 */
package com.renvemex.yuedao.core.mvp;

public class BasePresenter<T extends BaseView> {

    private T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }


}
