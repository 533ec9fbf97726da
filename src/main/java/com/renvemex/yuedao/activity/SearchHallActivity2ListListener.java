/*
 * Pull-to-refresh and load-more listener for the second hall search list, where both callbacks are
 * empty.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.widget.XListView;

class SearchHallActivity2ListListener implements XListView.XListViewListener {
    final SearchHallActivity2 activity;

    SearchHallActivity2ListListener(final SearchHallActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
