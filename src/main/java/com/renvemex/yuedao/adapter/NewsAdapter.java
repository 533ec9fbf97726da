/*
 * Shows news items in three row layouts, chosen by how many images an item has. The images field
 * holds addresses separated by semicolons. getItemViewType counts them, and getView splits the
 * same string again to fill the chosen layout. Each layout has its own holder class kept in the
 * row's tag. getViewTypeCount of three makes the list hand back only a recycled row of the same
 * type.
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
import com.renvemex.yuedao.domain.NewsBean;
import com.renvemex.yuedao.util.GlideUtils;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<NewsBean.Entity.ListEntity> mData;
    /**
     * The type values must stay from 0 to getViewTypeCount() minus one, because the list uses them
     * as indexes into its recycle pools.
     */
    private final int TYPE_THREE = 0;
    private final int TYPE_ONE = 1;
    private final int TYPE_ZERO = 2;

    public NewsAdapter(Context context, ArrayList<NewsBean.Entity.ListEntity> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-string check comes first, because splitting "" still gives one element.
        // Trailing empty parts are dropped, so "a;b;" splits into 2 and gives TYPE_ONE, while
        // "a;b;c" gives TYPE_THREE.
        int length = mData.get(position).images.split(";").length;
        return mData.get(position).images.length() == 0 ? TYPE_ZERO : length > 0 && length < 3 ?
               TYPE_ONE : TYPE_THREE;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        NewsBean.Entity.ListEntity listEntity = mData.get(i);
        ThreeImageHolder threeImageHolder;
        OneImageHolder oneImageHolder;
        NoImageHolder noImageHolder;

        // Split here to index the addresses, and getItemViewType splits the same string again for
        // the switch.
        String[] images = listEntity.images.split(";");
        switch (getItemViewType(i)) {
        // Only the first three addresses are shown, and any beyond them are ignored.
        case TYPE_THREE:
            if (view == null) {
                view = View.inflate(mContext, R.layout.news_threeimage, null);
            }
            threeImageHolder = ThreeImageHolder.getOrCreate(view);
            threeImageHolder.news.setText(listEntity.title);
            GlideUtils.display(threeImageHolder.news1, images[0]);
            GlideUtils.display(threeImageHolder.news2, images[1]);
            GlideUtils.display(threeImageHolder.news3, images[2]);
            threeImageHolder.pubtime.setText(listEntity.pDate);
            break;
        // With two addresses, only the first is loaded.
        case TYPE_ONE:
            if (view == null) {
                view = View.inflate(mContext, R.layout.news_oneimage, null);
            }
            oneImageHolder = OneImageHolder.getOrCreate(view);
            oneImageHolder.news.setText(listEntity.title);
            GlideUtils.display(oneImageHolder.news1, images[0]);
            oneImageHolder.pubtime.setText(listEntity.pDate);
            break;
        // The no-image layout gets only title and date, so no image load is made.
        case TYPE_ZERO:
            if (view == null) {
                view = View.inflate(mContext, R.layout.news_noimage, null);
            }
            noImageHolder = NoImageHolder.getOrCreate(view);
            noImageHolder.news.setText(listEntity.title);
            noImageHolder.pubtime.setText(listEntity.pDate);
            break;
        }
        return view;
    }

    /**
     * Holds the three-picture layout's views. The title and date ids are shared with the other
     * holders and bound against whichever layout the row came from.
     */
    static class ThreeImageHolder {
        @Bind(R.id.tv_news)
        TextView news;
        @Bind(R.id.iv_news1)
        ImageView news1;
        @Bind(R.id.iv_news2)
        ImageView news2;
        @Bind(R.id.iv_news3)
        ImageView news3;
        @Bind(R.id.tv_pubtime)
        TextView pubtime;

        public ThreeImageHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The cast holds because a row inflated for one type never reaches another type's
         * getOrCreate.
         */
        public static ThreeImageHolder getOrCreate(View convertView) {
            ThreeImageHolder holder = (ThreeImageHolder) convertView.getTag();
            if (holder == null) {
                holder = new ThreeImageHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    static class OneImageHolder {
        @Bind(R.id.tv_news)
        TextView news;
        @Bind(R.id.iv_news1)
        ImageView news1;
        @Bind(R.id.tv_pubtime)
        TextView pubtime;

        public OneImageHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static OneImageHolder getOrCreate(View convertView) {
            OneImageHolder holder = (OneImageHolder) convertView.getTag();
            if (holder == null) {
                holder = new OneImageHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * Binds only the title and date, matching the layout with no pictures.
     */
    static class NoImageHolder {
        @Bind(R.id.tv_news)
        TextView news;
        @Bind(R.id.tv_pubtime)
        TextView pubtime;

        public NoImageHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static NoImageHolder getOrCreate(View convertView) {
            NoImageHolder holder = (NoImageHolder) convertView.getTag();
            if (holder == null) {
                holder = new NoImageHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
