/*
 * Shows a paged news list in an XListView where pull-to-refresh is off and load-more is on.
 * setListeners requests the first page and onLoadMore requests later ones. Each request shows a
 * loading dialog and sends offset as "begin" and pageSize as "size" to news/newsList. The
 * NewsResponseCallback gets this activity and can reach newsItems, newsBean, adapter and
 * xListView. isLoading stops a second request while one is pending. This class never resets
 * isLoading and never moves offset.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.Bind;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.NewsAdapter;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.NewsBean;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.Topbar;
import com.renvemex.yuedao.widget.XListView;

import java.util.ArrayList;

public class NewsActivity extends BaseAutoLayoutActivity implements XListView.XListViewListener {

    private Dialog loadingDialog;
    NewsAdapter adapter;
    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.XListView)
    XListView xListView;
    /**
     * Starts empty and is never refilled in this class; items shown in the list come from code
     * that holds this activity.
     */
    ArrayList<NewsBean.Entity.ListEntity> newsItems = new ArrayList<>();
    NewsBean newsBean;

    int offset = 0;  //起始数据索引
    int pageSize = 10; //每次请求的数据条数
    boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new NewsTopbarListener(this));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListeners() {
        //获取列表数据
        loadNews();
    }

    private void setupListView() {
        // The "last refreshed" label starts at the time the list is set up.
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        // The item click listener gets the activity so that it can read the loaded items.
        xListView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    boolean isLoading = false;

    /**
     * Left empty because pull-to-refresh is disabled in setupListView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        loadNews();
    }


    private void loadNews() {

        // Once isLoading is true, every later call returns here until something outside this class
        // sets it back to false. A second call before a reply does nothing.
        if (!isLoading) {
            isLoading = true;
        } else {

            return;
        }

        showLoadingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setModule("news");
        requestParams.setAction("newsList");
        requestParams.put("begin", offset);
        requestParams.put("size", pageSize);
        ApiClient.request(requestParams, new NewsResponseCallback(this));

    }

    private void showLoadingDialog() {
        loadingDialog = LoadingDialogs.createLoadingDialog(activity, "加载中......");
        loadingDialog.show();
    }

    final void dismissLoadingDialog() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list view is nulled after super.onDestroy, so anything that touches xListView after
        // this point has to check for null.
        xListView = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
