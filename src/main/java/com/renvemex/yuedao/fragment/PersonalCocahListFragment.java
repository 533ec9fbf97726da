/*
 * Lists personal coaches in a pull-to-refresh, load-more list, with a CoachListPresenter doing the
 * loading. The presenter is created in loadData and drives this fragment through CoachListView
 * callbacks: showLoading and hideLoading, showCoaches, showCoachMessage, finishLoading and
 * showError. Pull gestures on the list call the presenter's refresh and loadMore. Any KeyValue
 * event on the default bus also refreshes. Bus registration, the loading dialog and the
 * presenter's view link are all released in onDestroyView.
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

/**
 * 私人教练列表
 */

public class PersonalCocahListFragment extends BaseFragment implements CoachListView, XListView.XListViewListener {

    @Bind(R.id.xListView)
    XListView xListView;

    /**
     * This stays null until loadData runs; the event handler and onDestroyView check for that.
     */
    private CoachListPresenter presenter;
    /**
     * Each showLoading replaces this with a new dialog; hideLoading dismisses the current one.
     */
    private Dialog loadingDialog;


    /**
     * Replaced by the list passed to showCoaches; the item click listener reads rows from it.
     */
    ArrayList<CoachList.Entity.CoachsBean> coachs = new ArrayList<>();
    CoachInfoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coachlist_personal;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {

        // Registered here; unregistered in onDestroyView, not in onDestroy.
        EventBus.getDefault().register(this);

        // Both pull directions are enabled, so onRefresh and onLoadMore can both fire.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.setXListViewListener(this);
    }

    @Override
    protected void setListeners() {
        // Row taps are handled by PersonalCoachItemClickListener, which reads this fragment's
        // fields.
        xListView.setOnItemClickListener(new PersonalCoachItemClickListener(this));
    }

    @Override
    protected void loadData() {
        // The presenter is created here, so refresh and loadMore must not fire before loadData.
        presenter = new CoachListPresenter(this);
        // The fragment is attached as the view, so presenter callbacks reach the CoachListView
        // methods below.
        presenter.attachView(this);
        // Loads coaches of type "1" (personal coaches) from the first page; later pages come from
        // loadMore.
        presenter.loadCoaches("1");
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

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
    public void showCoaches(ArrayList<CoachList.Entity.CoachsBean> coaches) {
        this.coachs = coaches;
        // The first call builds the adapter from the given list and sets it on the list view.
        // Later calls keep that adapter and only call notifyDataSetChanged.
        if (adapter == null){
            adapter = new CoachInfoAdapter(context, coaches);
            xListView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showCoachMessage(String msg, boolean refreshing) {
        // Both stop calls run again below regardless of refreshing, so either state ends with both
        // spinners stopped.
        if (refreshing){
            xListView.stopRefresh();
        }else {
            xListView.stopLoadMore();
        }
        // The refresh time is stamped whenever the presenter reports a message.
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.stopRefresh();
        xListView.stopLoadMore();

        // The message text is shown in the list's footer view.
        xListView.getFootView().setFootText(msg);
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
        // Dialog dismissal goes through DialogUtils.dismissSafely, which also runs in
        // onDestroyView.
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogs.createLoadingDialog(context,"加载中......");
        loadingDialog.show();
    }

    /**
     * Any KeyValue posted on the default bus triggers a refresh; the null check covers events
     * arriving before loadData.
     */
    @Subscribe
    public void fromHomeFragmentEvent(KeyValue keyValue) {
        if(presenter != null){
            presenter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed with the view so it does not outlive the fragment's UI.
        DialogUtils.dismissSafely(loadingDialog);
        // The presenter is null if loadData never ran, so the view is detached only when it
        // exists.
        if (presenter != null){
            presenter.detachView();
        }
    }
}
