/*
 * Builds a coach's list, where row 0 shows the coach's introduction and each later row shows one
 * class from classDetalVos. getCount adds one for the intro row, and getView shifts positions down
 * by one to index the class list. The two view types keep the two layouts in separate recycle
 * pools. Each layout keeps its views in a holder stored in the view's tag and bound by Butter
 * Knife on first use.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.CoachDetail.Entity.CoachInfo;
import com.renvemex.yuedao.domain.CoachDetail.Entity.CoachInfo.ClassDetalVos;

import java.util.ArrayList;

public class CoachClassAdapter extends BaseAdapter
{
    private final int TYPE_INFO = 0;
    private final int TYPE_DETAIL = 1;
    private Context mContext;
    /**
     * The class rows, shown from position 1 onward. The field is never null after construction.
     */
    private ArrayList<ClassDetalVos> mInfos = new ArrayList<>();
    private CoachInfo mCoachInfo;

    public CoachClassAdapter(Context context, CoachInfo coachInfo)
    {
        mContext = context;
        mCoachInfo = coachInfo;
        // A null class list keeps the empty default, so getCount returns 1 and only the intro row
        // appears.
        mInfos = mCoachInfo.classDetalVos == null ? mInfos : mCoachInfo.classDetalVos;
    }

    @Override
    public int getCount()
    {
        // Adds one row for the intro: three classes give four rows.
        return mInfos.size() + 1;
    }

    @Override
    public Object getItem(int position)
    {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only position 0 uses the intro layout; every other position is a class row.
        return position == 0 ? TYPE_INFO : TYPE_DETAIL;
    }

    @Override
    public int getViewTypeCount()
    {
        // Matches the two type constants, so the list recycles intro and class views separately.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        System.out.println("******CoachClassAdapter:position:" + position);
        switch (getItemViewType(position))
        {
            case TYPE_INFO:
                if (convertView == null)
                {
                    // A non-null convertView comes from the same view type, so it already holds
                    // the intro layout.
                    convertView = View.inflate(mContext, R.layout.coach_hallinfo, null);
                }

                IntroHolder introHolder = IntroHolder.fromView(convertView);
                introHolder.hallInfo.setText(TextUtils.isEmpty(mCoachInfo.introduce) ? "暂无此场馆信息" : mCoachInfo.introduce);//把此场馆信息显示出来

                break;
            case TYPE_DETAIL:
                // Row positions are one ahead of the list: position 1 reads mInfos.get(0).
                ClassDetalVos classInfo = mInfos.get(position - 1);
                System.out.println("******classINfo:" + classInfo);
                if (convertView == null)
                {
                    convertView = View.inflate(mContext, R.layout.coach_class, null);
                }

                ClassHolder classHolder = ClassHolder.fromView(convertView);
                System.out.println("******className:" + classInfo.className);
                classHolder.className.setText(TextUtils.isEmpty(classInfo.className) ? "" : classInfo.className);
                // Keeps only the first ten characters of classDate. A non-empty value shorter than
                // ten characters throws.
                classHolder.date.setText(TextUtils.isEmpty(classInfo.classDate) ? "" : classInfo.classDate.substring(0, 10));
                // The start view carries the dash, so start 9:00 and end 10:00 show as 9:00- and
                // 10:00 in two views. A missing start still shows the dash.
                classHolder.dateStart.setText(TextUtils.isEmpty(classInfo.classStartTime) ? "-" : classInfo.classStartTime + "-");
                classHolder.dateEnd.setText(TextUtils.isEmpty(classInfo.classEndTime) ? "" : classInfo.classEndTime);

                String type = TextUtils.isEmpty(classInfo.type) ? "" : classInfo.type;
                // Type "1" shows a one-to-one label and type "0" shows the min-max group size. Any
                // other type clears the count views, so no recycled text shows.
                if ("1".equals(type))//一对一
                {
                    classHolder.countMin.setText("一对一");
                    classHolder.countMax.setText("");
                } else if ("0".equals(type)) //班课
                {
                    // For minPeople 3 and maxPeople 8, the views read 3- and 8人; a missing minimum
                    // shows just the dash.
                    classHolder.countMin.setText(TextUtils.isEmpty(classInfo.minPeople) ? "-" : classInfo.minPeople + "-");
                    classHolder.countMax.setText(TextUtils.isEmpty(classInfo.maxPeople) ? "" : classInfo.maxPeople + "人");
                } else
                {
                    classHolder.countMin.setText("");
                    classHolder.countMax.setText("");
                }

                // A discountPrice of 0 counts as no discount, so the regular price shows. A
                // discountPrice of 80 against a price of 100 shows 80.
                if (classInfo.discountPrice == 0)
                {
                    classHolder.price.setText("" + classInfo.price);
                } else
                {
                    classHolder.price.setText("" + classInfo.discountPrice);
                }

                break;
        }

        return convertView;
    }

    /**
     * Caches the intro row's text view. fromView binds it once and stores the holder in the view's
     * tag, so later calls on a recycled intro view reuse the holder.
     */
    static class IntroHolder
    {
        @Bind(R.id.tv_hall_info)
        TextView hallInfo;

        private IntroHolder(View v)
        {
            ButterKnife.bind(this, v);
        }

        public static IntroHolder fromView(View v)
        {
            IntroHolder viewHolder = (IntroHolder) v.getTag();
            if (viewHolder == null)
            {
                viewHolder = new IntroHolder(v);
                v.setTag(viewHolder);
            }
            return viewHolder;
        }
    }

    static class ClassHolder
    {
        @Bind(R.id.tv_pub_type)
        TextView className;
        @Bind(R.id.tv_pub_date)
        TextView date;
        @Bind(R.id.tv_pub_datestart)
        TextView dateStart;
        @Bind(R.id.tv_pub_dateend)
        TextView dateEnd;
        @Bind(R.id.tv_pub_renshumin)
        TextView countMin;
        @Bind(R.id.tv_pub_renshumax)
        TextView countMax;
        @Bind(R.id.tv_pub_price)
        TextView price;

        private ClassHolder(View v)
        {
            ButterKnife.bind(this, v);
        }

        /**
         * Binds the class row's seven views the first time a view is seen. After that, it returns
         * the holder stored in the tag, which holds a ClassHolder because class rows only get
         * class views.
         */
        public static ClassHolder fromView(View v)
        {
            ClassHolder viewHolder = (ClassHolder) v.getTag();
            if (viewHolder == null)
            {
                viewHolder = new ClassHolder(v);
                v.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
