/*
 * Opens the news article for a tapped list row. The tap position is reduced by the list's header
 * count to index newsItems, and that item's url is passed to NewsDetailActivity in a Bundle.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.util.IntentUtils;

class NewsItemClickListener implements AdapterView.OnItemClickListener
{
    final NewsActivity activity;

    NewsItemClickListener(NewsActivity target)
    {
        activity = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        int headerViewsCount = activity.xListView.getHeaderViewsCount();//得到headerView的个数
        //position是从0开始的，这里要减去header的个数
        System.out.println("******position:" + (position - headerViewsCount));
        Bundle bundle = new Bundle();
        // With one header view, a tap at position 3 reads newsItems.get(2).
        bundle.putString("url", activity.newsItems.get(position - headerViewsCount).url);
        IntentUtils.startActivity(activity, NewsDetailActivity.class, bundle);
    }
}
