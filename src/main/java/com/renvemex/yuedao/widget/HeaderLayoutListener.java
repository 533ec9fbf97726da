/*
 * One-shot layout listener: after a global layout it stores the header content's measured height
 * in the XListView, where it serves as the pull-to-refresh threshold, then unregisters itself.
 */
package com.renvemex.yuedao.widget;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final XListView listView;

    HeaderLayoutListener(XListView listView) {
        this.listView = listView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        listView.headerContentHeight = listView.headerContent.getHeight();
        ViewTreeObserver observer = listView.getViewTreeObserver();
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
