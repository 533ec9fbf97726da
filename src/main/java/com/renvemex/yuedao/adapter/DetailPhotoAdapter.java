/*
 * Shows a list of image address strings, one picture per row, loaded through GlideUtils. getView
 * inflates and auto-sizes a row only when none is recycled, then loads the string at the given
 * position into that row's image view. A null list yields no rows.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.GlideUtils;
import com.renvemex.yuedao.util.ViewHelper;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class DetailPhotoAdapter extends BaseAdapter {
    private ArrayList<String> mPhotoList;
    private Context mContext;

    public DetailPhotoAdapter(ArrayList<String> photoList, Context context) {
        mPhotoList = photoList;
        mContext = context;
    }


    @Override
    public int getCount() {
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.adapter_photo_item, null);
            AutoUtils.autoSize(view);
        }
        // ViewHelper caches the image view in the row's tag, so a recycled row skips the lookup.
        ImageView ivPhoto = ViewHelper.findCachedView(view, R.id.iv_photo);
        // Every bound position is printed to standard output, once per drawn row.
        System.out.println("position:" + position);
        GlideUtils.display(ivPhoto, mPhotoList.get(position));
        return view;

    }
}
