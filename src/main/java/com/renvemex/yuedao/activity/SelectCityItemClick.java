/*
 * Returns the tapped city from the sorted list to the caller under selectCity with result code 1,
 * then closes the screen.
 */
package com.renvemex.yuedao.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SelectCityItemClick implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SelectCityItemClick(final SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 is skipped; other positions are shifted back by the header count to index the
        // adapter data, so with one header, position 3 reads item 2.
        if (position != 0) {
            final String city = this.activity.sortAdapter.getData().get(position - this.activity.sortListView.getHeaderViewsCount()).getName();
            final Intent intent = new Intent();
            // An empty name still finishes the screen, just without the extra.
            if (!TextUtils.isEmpty(city)) {
                intent.putExtra("selectCity", city);
            }
            this.activity.setResult(1, intent);
            this.activity.finish();
        }
    }
}
