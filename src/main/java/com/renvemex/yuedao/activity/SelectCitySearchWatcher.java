/*
 * filterCities gets the trimmed text on each change, and afterTextChanged then stores that same
 * trimmed value in searchText.
 */
package com.renvemex.yuedao.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters cities as text changes and keeps the trimmed text as the search text.
 */
class SelectCitySearchWatcher implements TextWatcher {
    final SelectCityActivity activity;

    SelectCitySearchWatcher(final SelectCityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Whitespace-only input filters as an empty query, and leading or trailing spaces never
        // reach the filter.
        this.activity.filterCities(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        this.activity.searchText = s.toString().trim();
    }
}
