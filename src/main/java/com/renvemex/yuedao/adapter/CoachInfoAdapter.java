/*
 * Supplies list rows for coaches, each showing an avatar, a name, a sex badge and a speciality.
 * getView inflates and auto-sizes a row only when no recycled one is given. MyHolder.getOrCreate
 * then binds the views once and stores the holder in the row's tag, so a reused row skips the
 * lookup. The constructor keeps the caller's list reference, so later changes to that list are
 * what the rows read.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.CoachList;
import com.renvemex.yuedao.util.GlideUtils;
import com.renvemex.yuedao.widget.RatingBarView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CoachInfoAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CoachList.Entity.CoachsBean> mData;

    public CoachInfoAdapter(Context mContext, ArrayList<CoachList.Entity.CoachsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list draws no rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.adapter_coach_item, null);
            AutoUtils.autoSize(view);
        }
        MyHolder holder = MyHolder.getOrCreate(view);
        CoachList.Entity.CoachsBean bean = mData.get(i);
        GlideUtils.display(holder.ivHeader, bean.logo);
        holder.tvName.setText(bean.name);
        // Only the exact string "男" picks the first color and icon, and any other value, null
        // included, gets the second pair. Both branches set the background and the image, so a
        // recycled row never keeps the old badge.
        if ("男".equals(bean.sex)) {
            holder.ivSex.setBackgroundResource(R.color.sex_nan);
            holder.ivSex.setImageResource(R.mipmap.sex_nan);
        } else {
            holder.ivSex.setBackgroundResource(R.color.sex_nv);
            holder.ivSex.setImageResource(R.mipmap.sex_nv);
        }

        holder.tvSpeciality.setText(bean.specialty);
        return view;
    }

    static class MyHolder {
        @Bind(R.id.iv_header)
        ImageView ivHeader;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.starView)
        RatingBarView starView;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_speciality)
        TextView tvSpeciality;

        public MyHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the holder from the row's tag. On a fresh row it binds the views and stores the
         * new holder in the tag, so each row binds only once.
         */
        public static MyHolder getOrCreate(View convertView) {
            MyHolder holder = (MyHolder) convertView.getTag();
            if (holder == null) {
                holder = new MyHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
