/*
 * Turns a tap on a search result into the hall detail screen, giving it the id of the clicked
 * hall.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.IntentUtils;

/**
 * Opens hall detail for the clicked result and passes its id under "dgID".
 */
class SearchHallResultClick implements AdapterView.OnItemClickListener {
    final SearchHallActivity2 activity;

    SearchHallResultClick(final SearchHallActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Bundle bundle = new Bundle();
        // The position is lowered by the header count to index dataList; a click on a header would
        // give a negative index.
        bundle.putString("dgID", this.activity.dataList.get(position - this.activity.xListView.getHeaderViewsCount()).id);
        // The bundle goes to HallDetailActivity through IntentUtils, and the transition override
        // right after this call makes that screen slide in from the right.
        IntentUtils.startActivity(this.activity, HallDetailActivity.class, bundle);
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
