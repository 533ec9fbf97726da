/*
 * Shows ground search results for the text passed in the launching intent under "search_content".
 * setListeners creates a GroundSearchPresenter, attaches this activity as its view and starts the
 * search; the presenter reports back through showLoading, hideLoading and showGrounds, which
 * replaces the adapter's rows and toggles the empty-result layout. Pull refresh and load-more are
 * switched off, and onDestroy detaches the presenter. The back icon, the system back key and the
 * search row all close the screen with a slide-right transition, the row first opening
 * SearchHallActivity.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.HallInfoAdapter;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.picker.GroundSearchPresenter;
import com.renvemex.yuedao.picker.view.GroundListView;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示场地搜索的界面
 */
public class SearchHallActivity2 extends BaseAutoLayoutActivity implements View.OnClickListener,GroundListView, XListView.XListViewListener {

    @Bind(R.id.iv_back2)
    ImageView ivBack;
    @Bind(R.id.XListView2)
    XListView xListView;
    @Bind(R.id.rl_result_none)
    RelativeLayout rlResultNone;
    Dialog loadingDialog;
    private HallInfoAdapter adapter;

    private String searchContent;
    private GroundSearchPresenter presenter;
    /**
     * Backing list shared with HallInfoAdapter; showGrounds changes it in place, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    ArrayList<NearbyGroundBean.DataEntity> dataList = new ArrayList<NearbyGroundBean.DataEntity>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initListView();
        rlResultNone.setVisibility(View.GONE);
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {

    }

    private void initListView() {
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setXListViewListener(new SearchHallActivity2ListListener(this));
        xListView.setOnItemClickListener(new SearchHallResultClick(this));
    }

    @Override
    protected void setListeners() {
        presenter = new GroundSearchPresenter(this);

        // The adapter is set up before the search starts because showGrounds calls
        // adapter.notifyDataSetChanged.
        adapter = new HallInfoAdapter(this, dataList);
        xListView.setAdapter(adapter);

        // A missing extra gives null, which is passed to the presenter unchanged.
        searchContent = getIntent().getStringExtra("search_content");
        presenter.attachView(this);
        presenter.search(searchContent);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showGrounds(List<NearbyGroundBean.DataEntity> grounds) {
        dataList.clear();
        dataList.addAll(grounds);
        adapter.notifyDataSetChanged();
        xListView.stopRefresh();
        // Fewer than 10 results, for example 7, set the footer text to "no more"; 10 or more leave
        // the footer as it was.
        if (grounds.size() < 10 && xListView != null) {
            xListView.getFootView().setFootText("没有更多");
        }
        // Empty results reveal the no-result layout; any result hides it again.
        if (grounds.size() == 0) {
            rlResultNone.setVisibility(View.VISIBLE);
        } else {
            rlResultNone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and replaces the reference, so hideLoading dismisses only
        // the latest one.
        loadingDialog = LoadingDialogs.createLoadingDialog(SearchHallActivity2.this);
        loadingDialog.show();
    }

    @Override
    public void onClick(View v) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching pairs with the attachView call in setListeners.
        presenter.detachView();
    }

    @OnClick(R.id.iv_back2)
    public void clickBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.ll_search_result)
    public void clickSearch() {
        // Opens SearchHallActivity and finishes this one so the two screens don't stack.
        startActivity(new Intent(SearchHallActivity2.this, SearchHallActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
