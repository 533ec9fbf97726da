/*
 * A click calls the list's startLoadMore, which may still return early depending on the footer
 * text.
 */
package com.renvemex.yuedao.widget;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
