/*
 * Shows a pull-to-refresh list of halls fed by a NearbyPresenter. initViews registers on the
 * default EventBus, hides the filter icon and sets up the list with an adapter over the items
 * list; loadData then builds the presenter, shows a loading dialog and requests the list. The
 * presenter reports back through the NearbyGroundView methods: showGrounds swaps the list contents
 * and showGroundMessage ends the refresh and load-more indicators. Any KeyValue posted on the bus
 * reloads the list, and onDestroyView unregisters and detaches the presenter.
 */
package com.renvemex.yuedao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.SearchHallActivity;
import com.renvemex.yuedao.adapter.HallInfoAdapter;
import com.renvemex.yuedao.core.BaseFragment;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.model.KeyValue;
import com.renvemex.yuedao.picker.NearbyPresenter;
import com.renvemex.yuedao.picker.view.NearbyGroundView;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.XListView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练馆列表
 */
public class HallListFragment extends BaseFragment implements NearbyGroundView, XListView.XListViewListener {

    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_search)
    AutoRelativeLayout rlSearch;
    @Bind(R.id.xListView)
    XListView xListView;
    private Dialog loadingDialog;
    private HallInfoAdapter adapter;
    private NearbyPresenter presenter;
    /**
     * Filled in loadData from the Hall_Select string array and handed to the select dialog; null
     * until then.
     */
    List<String> selectItems;
    /**
     * The adapter is built over this exact list, so updates clear and refill it in place and then
     * notify the adapter instead of assigning a new list.
     */
    ArrayList<NearbyGroundBean.DataEntity> items = new ArrayList<NearbyGroundBean.DataEntity>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hall_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // While GONE the icon takes no taps, so the showSelectWindow handler bound to it cannot
        // fire.
        ivRight.setVisibility(View.GONE);
        initListView();
    }

    private void initListView() {
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.setPullRefreshEnable(true); //////////下拉刷新
        xListView.setPullLoadEnable(true);////////////上的加载
        xListView.setXListViewListener(this);
        adapter = new HallInfoAdapter(context, items);
        xListView.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        xListView.setOnItemClickListener(new HallItemClickListener(this));
    }

    @Override
    protected void loadData() {
        selectItems = Arrays.asList(context.getResources().getStringArray(R.array.Hall_Select));
        presenter = new NearbyPresenter(this);
        // The dialog is shown before the first request and closed by hideLoading or, at the
        // latest, onDestroyView.
        showLoading();
        presenter.attachView(this);
        // onRefresh and the KeyValue subscriber repeat this exact call with the same arguments.
        presenter.loadList(true, 0, null, "list");
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }


    @OnClick(R.id.iv_right)
    void showSelectWindow() {
        DialogUtils.showSelectDialog(getActivity(), ivRight, selectItems, new HallSelectDialogListener(this));
    }

    @OnClick(R.id.rl_search)
    void toSearch() {
        IntentUtils.startActivity(getActivity(), SearchHallActivity.class, null);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onRefresh() {
        presenter.loadList(true, 0, null, "list");
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void showGrounds(List<NearbyGroundBean.DataEntity> grounds) {
        if (grounds != null) {
            // Every delivery replaces the contents rather than appending: with 10 rows shown and 5
            // delivered, 5 rows remain. A null list leaves the rows and the refresh time as they
            // were.
            items.clear();
            items.addAll(grounds);
            adapter.notifyDataSetChanged();
            xListView.setRefreshTime(TimeUtils.getCurrentTime());
        }
    }

    @Override
    public void showCarousels(Roll_Data rollData) {
    }

    @Override
    public void showGroundMessage(String message, boolean refreshing) {
        if (refreshing) {
            xListView.stopRefresh();
        } else {
            xListView.stopLoadMore();
        }
        // Both indicators are stopped either way, so the branch above only decides which
        // one stops first.
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.getFootView().setFootText(message);
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog and overwrites the field, so only the most recent one can
        // be dismissed by hideLoading.
        loadingDialog = LoadingDialogs.createLoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * Delivered on the main thread, so the presenter call here starts from the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeFragmentEvent(KeyValue keyValue) {
        presenter.loadList(true, 0, null, "list");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initViews; without it the bus keeps a reference to this
        // fragment and keeps delivering events after its views are gone.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        DialogUtils.dismissSafely(loadingDialog);
    }
}
