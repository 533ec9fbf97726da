/*
 * Passes every change in the hall search field straight to the activity adapter's performFiltering
 * with the full current text. The before and after callbacks do nothing.
 */
package com.renvemex.yuedao.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchHallTextWatcher implements TextWatcher {
    final SearchHallActivity activity;

    SearchHallTextWatcher(final SearchHallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Runs on every edit, deletions included, so clearing the field filters with empty text.
        this.activity.adapter.performFiltering(s);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
