/*
 * Fills rows for a venue's coaches with a photo and a name, and lets the caller swap in a new
 * list. getView reuses a recycled row when given and pulls its image and text views through
 * ViewHelper's tag cache. It rewrites both fields on every call. refresh replaces the list
 * reference and notifies the list so that every row is redrawn.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.CoachItemInfo;
import com.renvemex.yuedao.util.GlideUtils;
import com.renvemex.yuedao.util.ViewHelper;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class HallCoachInfoAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CoachItemInfo> coachsData;

    public HallCoachInfoAdapter(Context context, ArrayList<CoachItemInfo> coachsData) {
        mContext = context;
        this.coachsData = coachsData;
    }

    @Override
    public int getCount() {
        return coachsData == null ? 0 : coachsData.size();
    }

    @Override
    public Object getItem(int i) {
        return coachsData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.adapter_hall_detail_coach_info, null);
            AutoUtils.autoSize(view);
        }
        ImageView ivPhoto = ViewHelper.findCachedView(view, R.id.iv_photo);
        TextView tvName = ViewHelper.findCachedView(view, R.id.tv_name);
        CoachItemInfo info = coachsData.get(i);
        // An empty name clears the text, so a recycled row never keeps the previous coach's name.
        if (!TextUtils.isEmpty(info.name)) {
            // A name of exactly two characters gets two spaces between them, so "AB" shows as "A
            // B". Names of any other length show unchanged.
            if (info.name.length() == 2) {
                char[] chars = info.name.toCharArray();
                tvName.setText(chars[0] + "  " + chars[1]);
            } else {
                tvName.setText(info.name);
            }
        } else {
            tvName.setText("");
        }
        // With no logo, the row shows the default picture instead of a recycled image.
        if (!TextUtils.isEmpty(info.logo)) {
            GlideUtils.display(ivPhoto, info.logo);
        } else {
            // Clearing first cancels any pending load for this view, so a late image cannot
            // replace the default picture.
            Glide.clear(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.nologin);
        }
        return view;
    }


    /**
     * The list reference is swapped, not copied, and a null list shows no rows.
     */
    public void refresh(ArrayList<CoachItemInfo> coachsData) {
        this.coachsData = coachsData;
        notifyDataSetChanged();
    }
}
