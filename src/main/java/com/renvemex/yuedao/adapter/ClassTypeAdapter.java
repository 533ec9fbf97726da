/*
 * Feeds class titles to a list view and marks one row as chosen. setSelectedItem stores the chosen
 * position and redraws the list, and getView compares each row's position with it to set the
 * selected state that the layout can style.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.Classes;

import java.util.ArrayList;

/**
 * A hall's class types; the selected one is shown checked.
 */
public class ClassTypeAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Classes> mData;
    /**
     * -1 matches no row, so nothing is selected until setSelectedItem is called.
     */
    private int selectedItem = -1;

    public ClassTypeAdapter(Context context, ArrayList<Classes> data) {
        mContext = context;
        mData = data;
    }

    public void setSelectedItem(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view draws none.
        return mData == null ? 0 : mData.size();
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
            convertView = View.inflate(mContext, R.layout.adapter_class_type, null);
        }
        // The row layout's root must be a TextView, because recycled views are cast without a
        // lookup.
        TextView title = (TextView) convertView;
        title.setText(mData.get(position).classTitle);
        // The selected state is set again on every call, so a recycled row never keeps the mark of
        // an earlier position.
        title.setSelected(position == selectedItem);
        return convertView;
    }
}
