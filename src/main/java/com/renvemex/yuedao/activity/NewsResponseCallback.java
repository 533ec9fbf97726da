/*
 * Merges one page of news from the server into the NewsActivity's shared list state. On success,
 * it parses NewsBean, then appends to or replaces newsItems and updates offset and the
 * pull-to-load switch. It then creates the adapter on first use or notifies the existing one. Both
 * callbacks close the loading dialog. isLoading is reset only on the success branch and on
 * transport failure.
 */
package com.renvemex.yuedao.activity;

import android.widget.Toast;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.NewsAdapter;
import com.renvemex.yuedao.domain.NewsBean;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.ToastUtils;

import java.util.ArrayList;

class NewsResponseCallback implements HttpResponseCallback
{
    final NewsActivity activity;

    NewsResponseCallback(NewsActivity target)
    {
        activity = target;
    }

    @Override
    public void onSuccess(String jsonResponse)
    {
        activity.dismissLoadingDialog();

        activity.newsBean = JsonUtils.fromJson(jsonResponse, NewsBean.class);
        if (activity.newsBean == null)
        {
            ToastUtils.show(activity, "数据结构错误", Toast.LENGTH_SHORT);
            return;
        }
        if (!activity.newsBean.success)
        {
            if (activity.newsBean.entity.reason != null)
            {
                ToastUtils.show(activity, activity.newsBean.entity.reason, Toast.LENGTH_LONG);
            }
        } else
        {
            // The cast needs list to be an ArrayList at runtime. A null list skips the merge and
            // paging but still reaches the adapter step below.
            ArrayList<NewsBean.Entity.ListEntity> pageItems = (ArrayList<NewsBean.Entity.ListEntity>) activity.newsBean.entity.list;
            if (pageItems != null)
            {
                // When refreshing is set, the old items are dropped first, so this page replaces
                // the list instead of extending it.
                if (activity.refreshing)
                {
                    activity.newsItems.clear();
                    activity.refreshing = false;
                }
                activity.newsItems.addAll(pageItems);

                // A page of fewer than pageSize items is taken as the last page, so pull-to-load is
                // turned off.
                if (pageItems.size() < activity.pageSize)
                {
                    // With pageSize 10, a page of 7 items lands here and offset stays unchanged. A
                    // page of 10 items goes to the else branch and moves offset from 0 to 10.
                    activity.xListView.setPullLoadEnable(false);
                } else
                {
                    //offset递增，为下次搜索准备好
                    activity.offset += activity.pageSize;
                    activity.xListView.setPullLoadEnable(true);
                }
            }

            if (activity.adapter == null)
            {
                // The adapter is created on the first successful reply and given newsItems. Later
                // replies reuse it and only call notifyDataSetChanged.
                activity.adapter = new NewsAdapter(activity.activity, activity.newsItems);
                activity.xListView.setAdapter(activity.adapter);
            } else
            {
                activity.adapter.notifyDataSetChanged();
            }

            activity.isLoading = false;
        }
    }

    @Override
    public void onFailure(String msg)
    {
        activity.dismissLoadingDialog();
        activity.showToast(activity.getString(R.string.time_out));
        activity.isLoading = false;
    }
}
