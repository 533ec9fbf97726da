/*
 * Loads the saved search keywords from shared preferences and shows a filtered subset of them in a
 * list. history holds every keyword read from the comma-separated string. shown holds the rows on
 * display, and every count, item and view call reads shown. initSearchHistory rebuilds history and
 * then filters with no text, and performFiltering rebuilds shown from history on each call.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.SearchAutoData;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved search keywords, newest first, as SearchHallActivity keeps them in the
 * "search_history" preferences; typing narrows them to the ones containing the text.
 */
public class SearchAutoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the upper limit on the rows in shown; with a maxMatch of 0 the list stays empty.
     */
    private int maxMatch;
    private List<SearchAutoData> history = new ArrayList<>();
    private List<SearchAutoData> shown = new ArrayList<>();

    public SearchAutoAdapter(Context context, int maxMatch, View.OnClickListener onClickListener) {
        mContext = context;
        this.maxMatch = maxMatch;
        initSearchHistory();
    }

    public void initSearchHistory() {
        String saved = mContext.getSharedPreferences("search_history", Context.MODE_PRIVATE)
                .getString("search_history", "");
        history.clear();
        for (String keyword : saved.split(",")) {
            // Empty pieces from the split are skipped, so "a,,b" yields only a and b.
            if (!TextUtils.isEmpty(keyword)) {
                history.add(new SearchAutoData(keyword));
            }
        }
        performFiltering(null);
    }

    public void performFiltering(CharSequence text) {
        shown.clear();
        for (SearchAutoData data : history) {
            // Matching is a case-sensitive substring test taken in history order. With a maxMatch
            // of 2 and the text "yo", the history yoga, judo, yoyo, youth gives yoga and yoyo, and
            // youth is cut off by the limit.
            if (shown.size() < maxMatch && (TextUtils.isEmpty(text) || data.getContent().contains(text))) {
                shown.add(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the lists in memory are emptied and the preference is left as it is, which is why the
     * history click removes that separately.
     */
    public void clearAll() {
        history.clear();
        shown.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_search_history, null);
        }
        ((TextView) convertView).setText(shown.get(position).getContent());
        return convertView;
    }
}
