/*
 * Lists class sessions as rows showing the week, the date and a start-end time range. A row is
 * inflated and scaled by AutoUtils only when no recycled view is given, and its text views are
 * found through ViewHelper's cache. refresh swaps in a new list and redraws.
 */
package com.renvemex.yuedao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.ClassInfoVos;
import com.renvemex.yuedao.util.ViewHelper;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ClassInfoAdapter extends BaseAdapter
{
    private Context mContext;
    private ArrayList<ClassInfoVos> mData;

    public ClassInfoAdapter(Context context, ArrayList<ClassInfoVos> list)
    {
        mContext = context;
        mData = list;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so an adapter built or refreshed with null shows
        // nothing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only new rows are inflated and scaled; a recycled convertView has already had both done.
        if (convertView == null)
        {
            convertView = View.inflate(mContext, R.layout.adapter_class_info, null);
            //适配屏幕尺寸
            AutoUtils.autoSize(convertView);
        }
        TextView week = ViewHelper.findCachedView(convertView, R.id.tv_week);
        TextView date = ViewHelper.findCachedView(convertView, R.id.tv_date);
        TextView time = ViewHelper.findCachedView(convertView, R.id.tv_time);

        // Each field is set on every call, because a recycled row still holds the previous item's
        // text.
        ClassInfoVos classInfo = mData.get(position);
        // Empty fields clear their text, so a recycled row never shows text from an earlier item.
        if (!TextUtils.isEmpty(classInfo.week))
        {
            week.setText(classInfo.week);
        } else
        {
            week.setText("");
        }
        if (!TextUtils.isEmpty(classInfo.date))
        {
            date.setText(classInfo.date);
        } else
        {
            date.setText("");
        }
        // The time shows only when both ends are present: start 09:00 and end 10:30 give
        // 09:00-10:30. If either end is empty, the time view is cleared.
        if (!TextUtils.isEmpty(classInfo.classStartTime) && !TextUtils.isEmpty(classInfo.classEndTime))
        {
            time.setText(classInfo.classStartTime + "-" + classInfo.classEndTime);
        } else
        {
            time.setText("");
        }
        return convertView;
    }

    /**
     * 刷新数据
     */
    public void refresh(ArrayList<ClassInfoVos> list)
    {
        // The adapter keeps the caller's list itself, not a copy, so later changes to that list
        // appear on the next redraw.
        mData = list;
        notifyDataSetChanged();
    }
}
