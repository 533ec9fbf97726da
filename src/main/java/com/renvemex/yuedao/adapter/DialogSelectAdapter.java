/*
 * Shows a list of plain strings as one text row per entry, and each row's id equals its position.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvemex.yuedao.R;

import java.util.List;

/**
 * The options of DialogUtils' select dialog, one line each.
 */
public class DialogSelectAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mData;

    public DialogSelectAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives a dialog with no rows.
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
            convertView = View.inflate(mContext, R.layout.adapter_dialog_select, null);
        }
        ((TextView) convertView).setText(mData.get(position));
        return convertView;
    }
}
