/*
 * Shows one tab of coaches in a pull-to-refresh list and acts as the view a CoachListPresenter
 * drives. initViews subscribes to the default event bus and sends the list's refresh and load-more
 * gestures here, where they are passed on to the presenter. loadData creates and attaches the
 * presenter and starts the first load. The presenter reports back with results, status messages,
 * errors and loading state. onDestroyView undoes the subscription, closes the dialog and detaches
 * the presenter.
 */
package com.renvemex.yuedao.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.CoachInfoAdapter;
import com.renvemex.yuedao.core.BaseFragment;
import com.renvemex.yuedao.domain.CoachList;
import com.renvemex.yuedao.model.KeyValue;
import com.renvemex.yuedao.picker.CoachListPresenter;
import com.renvemex.yuedao.picker.view.CoachListView;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.XListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DakeCocahListFragment extends BaseFragment implements CoachListView, XListView.XListViewListener {

    /**
     * Starts empty, so it is never null before the first result; each showCoaches call replaces
     * it.
     */
    ArrayList<CoachList.Entity.CoachsBean> coachs = new ArrayList<CoachList.Entity.CoachsBean>();
    @Bind(R.id.xListView)
    XListView xListView;

    private CoachListPresenter presenter;

    CoachInfoAdapter adapter;
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coachlist_dake;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.setXListViewListener(this);
    }

    @Override
    protected void setListeners() {
        xListView.setOnItemClickListener(new DakeCoachItemClickListener(this));
    }

    @Override
    protected void loadData() {
        // A new presenter is created each time loadData runs, and both the constructor and
        // attachView receive this fragment.
        presenter = new CoachListPresenter(this);
        presenter.attachView(this);
        presenter.loadCoaches(null);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void showCoaches(ArrayList<CoachList.Entity.CoachsBean> result) {
        this.coachs = result;
        if (adapter == null) {
            adapter = new CoachInfoAdapter(context, result);
            xListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCoachMessage(String message, boolean refreshing) {
        // Both stop calls run again below regardless of direction, so refreshing changes nothing in
        // the end.
        if (refreshing) {
            xListView.stopRefresh();
        } else {
            xListView.stopLoadMore();
        }
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // The footer shows the presenter's message once both gestures have stopped.
        xListView.getFootView().setFootText(message);
    }

    @Override
    public void finishLoading() {
        // Scrolls the list back to its first row when loading finishes.
        xListView.setSelection(0);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(loadingDialog);

    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog and the field keeps only the latest one.
        // createLoadingDialog returns null for a null context or a finishing activity, which is
        // why the null check is needed.
        loadingDialog = LoadingDialogs.createLoadingDialog(context, "加载中......");
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Subscribe
    public void fromHomeFragmentEvent(KeyValue keyValue) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initViews, so a recreated view can register again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
        DialogUtils.dismissSafely(loadingDialog);
        if (presenter != null) {
            // Detaches the presenter from this fragment once its views are gone; the null check
            // covers a view destroyed before loadData ran.
            presenter.detachView();
        }
    }

}
