/*
 * Swaps the city list contents for the given items, first moving the selection to the row just
 * after the headers so the list starts at the top.
 */
package com.renvemex.yuedao.activity;

import java.util.List;

class SelectCityUpdateRunnable implements Runnable {
    final SelectCityActivity activity;
    final List items;

    SelectCityUpdateRunnable(final SelectCityActivity activity, final List items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        this.activity.sortListView.setSelection(this.activity.sortListView.getHeaderViewsCount());
        this.activity.sortAdapter.updateListView(this.items);
    }
}
