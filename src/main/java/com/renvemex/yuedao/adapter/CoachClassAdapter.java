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

/**
 * Row 0 is the intro row. Each later row n shows class n-1, so getCount is the class count plus 1.
 */
public class CoachClassAdapter extends BaseAdapter
{
    private final int TYPE_INFO = 0;
    private final int TYPE_DETAIL = 1;
    private Context mContext;
    private ArrayList<ClassDetalVos> mInfos = new ArrayList<>();
    private CoachInfo mCoachInfo;

    public CoachClassAdapter(Context context, CoachInfo coachInfo)
    {
        mContext = context;
        mCoachInfo = coachInfo;
        // Falls back to an empty list when the coach has no classes, so getCount returns 1 and
        // only the intro row shows.
        mInfos = mCoachInfo.classDetalVos == null ? mInfos : mCoachInfo.classDetalVos;
    }

    @Override
    public int getCount()
    {
        return mInfos.size() + 1;
    }

    @Override
    public Object getItem(int p1)
    {
        // This is not shifted for the intro row, so it is off by one compared with getView.
        return mInfos.get(p1);
    }

    @Override
    public long getItemId(int p1)
    {
        return p1;
    }

    @Override
    public int getItemViewType(int position)
    {
        return position == 0 ? TYPE_INFO : TYPE_DETAIL;
    }

    @Override
    public int getViewTypeCount()
    {
        // Two layouts are used, so convertView is recycled only within the same type and the
        // holder casts stay valid.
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
                    convertView = View.inflate(mContext, R.layout.coach_hallinfo, null);
                }

                MyHolder1 myHolder1 = MyHolder1.fromView(convertView);
                TextView hallInfo = myHolder1.hallInfo;
                hallInfo.setText(TextUtils.isEmpty(mCoachInfo.introduce) ? "暂无此场馆信息" : mCoachInfo.introduce);//把此场馆信息显示出来

                break;
            case TYPE_DETAIL:
                ClassDetalVos classInfo = mInfos.get(position - 1);
                System.out.println("******classINfo:" + classInfo);
                if (convertView == null)
                {
                    convertView = View.inflate(mContext, R.layout.coach_class, null);
                }

                MyHolder2 myHolder2 = MyHolder2.fromView(convertView);
                System.out.println("******className:" + classInfo.className);
                myHolder2.className.setText(TextUtils.isEmpty(classInfo.className) ? "" : classInfo.className);
                // Only the first 10 characters are kept, for example "2016-05-01 09:00" becomes
                // "2016-05-01". A non-empty date shorter than 10 characters throws.
                myHolder2.date.setText(TextUtils.isEmpty(classInfo.classDate) ? "" : classInfo.classDate.substring(0, 10));
                myHolder2.dateStart.setText(TextUtils.isEmpty(classInfo.classStartTime) ? "-" : classInfo.classStartTime + "-");
                myHolder2.dateEnd.setText(TextUtils.isEmpty(classInfo.classEndTime) ? "" : classInfo.classEndTime);

                String type = TextUtils.isEmpty(classInfo.type) ? "" : classInfo.type;
                // Type "1" shows a one-to-one label and type "0" shows the min-max group size. Any
                // other type clears the count views, so no recycled text shows.
                if ("1".equals(type))//一对一
                {
                    myHolder2.countMin.setText("一对一");
                    myHolder2.countMax.setText("");
                } else if ("0".equals(type)) //班课
                {
                    myHolder2.countMin.setText(TextUtils.isEmpty(classInfo.minPeople) ? "-" : classInfo.minPeople + "-");
                    myHolder2.countMax.setText(TextUtils.isEmpty(classInfo.maxPeople) ? "" : classInfo.maxPeople + "人");
                } else
                {
                    myHolder2.countMin.setText("");
                    myHolder2.countMax.setText("");
                }

                // A discountPrice of 0 means there is no discount, so the full price is shown.
                if (classInfo.discountPrice == 0)
                {
                    myHolder2.price.setText("" + classInfo.price);
                } else
                {
                    myHolder2.price.setText("" + classInfo.discountPrice);
                }

                break;
        }

        return convertView;
    }

    static class MyHolder1
    {
        @Bind(R.id.tv_hall_info)
        TextView hallInfo;

        private MyHolder1(View v)
        {
            ButterKnife.bind(this, v);
        }

        public static MyHolder1 fromView(View v)
        {
            // The holder is cached in the view tag, so views are looked up only when a row is
            // first inflated.
            MyHolder1 viewHolder = (MyHolder1) v.getTag();
            if (viewHolder == null)
            {
                viewHolder = new MyHolder1(v);
                v.setTag(viewHolder);
            }
            return viewHolder;
        }
    }

    static class MyHolder2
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

        private MyHolder2(View v)
        {
            ButterKnife.bind(this, v);
        }

        public static MyHolder2 fromView(View v)
        {
            MyHolder2 viewHolder = (MyHolder2) v.getTag();
            if (viewHolder == null)
            {
                viewHolder = new MyHolder2(v);
                v.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
