/*
 * Fills rows for nearby venues with a photo, a name, rating stars, an order count, the distance,
 * the lowest price, a crossed-out original price and a discount tag. getView inflates against the
 * parent without attaching, and auto-sizes only a new row. MyHolder binds the views once and keeps
 * itself in the row's tag. Each call then writes every field from the item at that position, so a
 * recycled row shows the new item's values.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.util.GlideUtils;
import com.renvemex.yuedao.widget.RatingBarView;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HallInfoAdapter extends BaseAdapter {
    /**
     * Formats with at most two decimals and drops trailing zeros, so 3.456 gives "3.46" and 2.50
     * gives "2.5". The pattern asks for no minimum integer digit, so 0.5 gives ".5", while 123.4
     * still gives "123.4".
     */
    private final DecimalFormat decimalFormat;
    private Context mContext;
    private ArrayList<NearbyGroundBean.DataEntity> mData;

    /**
     * The raw list is stored unchecked. Its elements are read as NearbyGroundBean.DataEntity, so
     * the caller must fill it with that type or drawing a row fails with a cast error.
     */
    public HallInfoAdapter(Context mContext, ArrayList data) {
        this.mContext = mContext;
        this.mData = data;
        decimalFormat = new DecimalFormat("##.##");
    }

    @Override
    public int getCount() {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            // Passing the parent with attach set to false lets the row's layout parameters come
            // from the parent's type, and the list adds the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hall_item, viewGroup,
                    false);
            AutoUtils.autoSize(view);
        }
        MyHolder holder = MyHolder.getOrCreate(view);
        // A missing photo or name shows the default picture or no text, so a recycled row never
        // keeps the previous venue's values.
        if (!TextUtils.isEmpty(mData.get(i).photo_list)) {
            GlideUtils.display(holder.ivHead, mData.get(i).photo_list);
        } else {
            Glide.clear(holder.ivHead);
            holder.ivHead.setImageResource(R.mipmap.defaul_pic);
        }

        if (!TextUtils.isEmpty(mData.get(i).name)) {
            holder.tvName.setText(mData.get(i).name);
        } else {
            holder.tvName.setText("");
        }
        // This text is overwritten below once the distance is formatted, so only that later write
        // shows.
        holder.tvDistance.setText("" + mData.get(i).dist);
        holder.tvCostAmount.setText(mData.get(i).orderTotal + "人消费");
        holder.starView.setStar(mData.get(i).grade);
        if (!TextUtils.isEmpty(String.valueOf(mData.get(i).minPrice))) {
            holder.tvQiuyouprice.setText("" + mData.get(i).minPrice);
        }
        // A zero distance skips the formatter and shows the raw value with "km". Any other value
        // is rounded to two decimals, so 1.234 shows "1.23km".
        if (mData.get(i).dist == 0) {
            holder.tvDistance.setText(mData.get(i).dist + "km");
        } else {
            holder.tvDistance.setText(decimalFormat.format(mData.get(i).dist) + "km");
        }

        holder.tvOrginalPrice.setText("原价 : " + mData.get(i).statiumPrice);
        // Strikes through the original price, keeping the paint's other flags.
        holder.tvOrginalPrice.getPaint().setFlags(holder.tvOrginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A zero discount hides the tag but keeps its space in the layout. Otherwise the value is
        // followed by 折, so 8 shows "8折".
        if (mData.get(i).discount == 0) {
            holder.tvSportType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvSportType.setVisibility(View.VISIBLE);
            holder.tvSportType.setText(mData.get(i).discount + "折");
        }

        return view;
    }

    static class MyHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.starView)
        RatingBarView starView;
        @Bind(R.id.tv_cost_amount)
        TextView tvCostAmount;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_qiuyouprice)
        TextView tvQiuyouprice;
        @Bind(R.id.tv_orginal_price)
        TextView tvOrginalPrice;
        @Bind(R.id.tv_sport_type)
        TextView tvSportType;

        public MyHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reuses the holder stored in the row's tag. Only a row without one is bound, and that row
         * then gets the new holder as its tag.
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
