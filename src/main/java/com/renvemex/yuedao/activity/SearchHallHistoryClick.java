/*
 * Handles taps on the search history list of the hall search screen. It reads the activity's
 * adapter, list view and header and footer views directly, so all of them must be set before a
 * click arrives. A tap on a keyword hands that keyword to the second search screen and closes this
 * one. A tap on the footer wipes the stored history and the history shown on screen.
 */
package com.renvemex.yuedao.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.SearchAutoData;

/**
 * History list clicks. Position 0 is a header and is ignored; the row after the last item clears
 * history.
 */
class SearchHallHistoryClick implements AdapterView.OnItemClickListener {
    final SearchHallActivity activity;

    SearchHallHistoryClick(final SearchHallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (position != 0) {
            // Rows are shifted by one for the header, so position - 1 equal to getCount() is the
            // footer row.
            if (position - 1 == this.activity.adapter.getCount()) {
                // commit writes synchronously, so history is gone before the list is emptied.
                this.activity.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit().remove("search_history").commit();
                this.activity.adapter.clearAll();
                // Both header and footer go once history is empty.
                this.activity.mListView.removeHeaderView(this.activity.historyHeader);
                this.activity.mListView.removeFooterView(this.activity.historyFooter);
            }
            else {
                // getItem counts from the adapter's first row, so the header's slot is taken off:
                // list position 3 is adapter item 2.
                final String content = ((SearchAutoData)this.activity.adapter.getItem(position - 1)).getContent();
                final Intent intent = new Intent(this.activity, SearchHallActivity2.class);
                intent.putExtra("search_content", content);
                // The request code 2000 is used, but this screen finishes right away.
                this.activity.startActivityForResult(intent, 2000);
                this.activity.finish();
                // The override applies to the change just started by startActivityForResult and
                // finish, so the new screen slides in from the right.
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }
}
