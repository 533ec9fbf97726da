/*
 * Shows a venue's coaches in a single-row grid, with a radio group that switches between two coach
 * types. loadData reads the screen density, fills the grid from the constructor's list and
 * installs the radio listener. A radio change calls loadCoaches, which sends a coachList request;
 * its CoachDataCallback replaces coaches and calls refreshCoaches. coaches and venueId are
 * package-visible because the listeners and the callback read and replace them.
 */
package com.renvemex.yuedao.pager;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.HallCoachInfoAdapter;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.CoachItemInfo;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;

import java.util.ArrayList;

/**
 * 场馆详情-教练
 */
public class HallDetailOfCoachPager extends BasePager implements BaseView {


    @Bind(R.id.rb_dake)
    RadioButton rbDake;
    @Bind(R.id.rb_personal)
    RadioButton rbPersonal;
    @Bind(R.id.rg_detail_coach_type)
    RadioGroup rgDetailCoachType;
    @Bind(R.id.gv_class_info)
    GridView gvCoaches;

    /**
     * Set in loadData and used by setupGrid; until loadData runs it is 0, which would size the
     * grid to 0 width.
     */
    private float density;
    private Dialog loadingDialog;
    ArrayList<CoachItemInfo> coaches;
    String venueId;
    private HallCoachInfoAdapter coachInfoAdapter;

    public HallDetailOfCoachPager(Context activity, ArrayList<CoachItemInfo> coaches, String venueId) {
        super(activity);
        this.coaches = coaches;
        this.venueId = venueId;
    }

    @Override
    public View createView() {
        View view = View.inflate(activity, R.layout.pager_hall_detail_coach, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density is stored before refreshCoaches because setupGrid multiplies by it.
        density = dm.density;

        refreshCoaches();
        // The radio setup comes last; it checks rb_dake before registering the listener, so the
        // initial selection does not send a request.
        setupTypeRadio();
    }

    /**
     * 加载教练类型选择
     */
    private void setupTypeRadio() {
        //初始值
        rgDetailCoachType.check(R.id.rb_dake);
        //切换监听
        rgDetailCoachType.setOnCheckedChangeListener(new CoachTypeCheckListener(this));
    }

    /**
     * 加载教练
     */
    final void refreshCoaches() {
        // The grid is resized on every refresh so its width and column count follow the current
        // list size.
        setupGrid();
        // The first call creates the adapter and the click listener. Later calls hand the possibly
        // replaced list to the existing adapter's refresh.
        if (coachInfoAdapter == null) {
            coachInfoAdapter = new HallCoachInfoAdapter(activity, coaches);
            gvCoaches.setAdapter(coachInfoAdapter);
            //选择教练
            gvCoaches.setOnItemClickListener(new CoachItemClickListener(this));
        } else {
            coachInfoAdapter.refresh(coaches);
        }
    }

    /**
     * 加载教练gridView设置
     */
    private void setupGrid() {
        // Columns are 54dp plus 10dp spacing, so the width is n × 64dp. For example, 5 coaches at
        // density 3.0 give a 960px width with 162px columns and 30px gaps.
        int gridViewWidth = (int) (coaches.size() * 64 * density);
        int itemWidth = (int) (54 * density);// item的宽度
        int horizontalSpacing = (int) (10 * density);//水平间隔
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gvCoaches.setLayoutParams(params);//设置GirdView布局参数,横向布局的关键
        gvCoaches.setColumnWidth(itemWidth);
        gvCoaches.setNumColumns(coaches.size());
        gvCoaches.setHorizontalSpacing(horizontalSpacing);
        gvCoaches.setStretchMode(GridView.NO_STRETCH);
    }

    /**
     * 加载教练
     */
    final void loadCoaches(String venueId) {
        // The default choice sends an empty type.
        loadCoaches(venueId, "");
    }

    /**
     * 加载教练
     *
     * @param type    1为个人
     */
    void loadCoaches(String venueId, String type) {
        // A null or empty venueId sends nothing, so the grid keeps its current coaches.
        if (!TextUtils.isEmpty(venueId)) {
            RequestParams params = new RequestParams();
            params.setModule("statium");
            params.setAction("coachList");
            params.put("statiumId", venueId);
            params.put("type", type);
            // The reply arrives in CoachDataCallback, which either replaces coaches and refreshes
            // the grid or shows a toast.
            ApiClient.request(params, new CoachDataCallback(this));
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogs.createLoadingDialog(activity);
        loadingDialog.show();
    }
}
