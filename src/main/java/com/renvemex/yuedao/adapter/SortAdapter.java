/*
 * Lists cities whose data arrives already grouped by letter and shows a letter header only on the
 * first city of each group. getView asks getPositionForSection for the first row with the city's
 * letter. It shows the header only when that row is the current one.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.SortModel;
import com.renvemex.yuedao.util.ViewHelper;

import java.util.List;

/**
 * Cities sorted by letter; the first city of each letter shows the letter above it.
 */
public class SortAdapter extends BaseAdapter {
    private Context mContext;
    private List<SortModel> mData;

    public SortAdapter(Context context, List<SortModel> data) {
        mContext = context;
        mData = data;
    }

    public List<SortModel> getData() {
        return mData;
    }

    /**
     * The new list replaces the old reference outright. Headers mark the starts of groups
     * correctly only when the list keeps equal letters together, since nothing here sorts it.
     */
    public void updateListView(List<SortModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The position of the first city under the letter, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        // A linear scan from the top, run once for every row drawn.
        for (int i = 0; i < mData.size(); i++) {
            // The first char of sortLetters is compared with the int section, so a letter is
            // passed as its char value. An empty sortLetters throws here.
            if (mData.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_sort_city, null);
        }
        TextView letter = ViewHelper.findCachedView(convertView, R.id.tv_catalog);
        TextView name = ViewHelper.findCachedView(convertView, R.id.tv_city_name);
        SortModel model = mData.get(position);
        boolean first = position == getPositionForSection(model.getSortLetters().charAt(0));
        // Visibility is set on every call because a recycled row may come from another group.
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(model.getSortLetters());
        name.setText(model.getName());
        return convertView;
    }
}
