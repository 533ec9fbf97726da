/*
 * Shows one venue's details: a photo banner, course names, address, phone and notice, with a
 * tabbed area below for classes or coaches. setListeners reads the hall id from the "dgID" extra,
 * attaches this activity as the view of HallDetailPresenter and asks it to load the details.
 * Results come back through the HallDetailView methods, and showHallDetail stores the stadium info
 * that the address and phone click handlers read later. The radio group and the left/right cursor
 * images mark the selected tab, with classes shown by default. The presenter is detached in
 * onDestroy.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.ClassInfoBean;
import com.renvemex.yuedao.domain.ClassInfoVos;
import com.renvemex.yuedao.domain.Classes;
import com.renvemex.yuedao.domain.CoachItemInfo;
import com.renvemex.yuedao.domain.HallDetail;
import com.renvemex.yuedao.pager.HallDetailOfClassPager;
import com.renvemex.yuedao.pager.HallDetailOfCoachPager;
import com.renvemex.yuedao.picker.HallDetailPresenter;
import com.renvemex.yuedao.picker.view.HallDetailView;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.widget.CustomItemWithNoTitle;
import com.renvemex.yuedao.widget.RatingBarView;
import com.renvemex.yuedao.widget.Topbar;
import com.renvemex.yuedao.widget.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HallDetailActivity extends BaseAutoLayoutActivity implements HallDetailView {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.item_detail_address)
    CustomItemWithNoTitle itemDetailAddress;
    @Bind(R.id.item_detail_phone)
    CustomItemWithNoTitle itemDetailPhone;
    @Bind(R.id.iv_cursor_left)
    ImageView ivCursorLeft;
    @Bind(R.id.iv_cursor_right)
    ImageView ivCursorRight;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.rb_classes)
    RadioButton rbClasses;
    @Bind(R.id.rb_coach)
    RadioButton rbCoach;
    @Bind(R.id.starView)
    RatingBarView starView;
    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    HallDetailOfCoachPager coachPager;
    HallDetailOfClassPager classPager;
    HallDetail.StatiumInfo stadiumInfo;
    /**
     * These start as empty lists so the class pager always receives non-null lists. showHallDetail
     * replaces each list only when the response carries a non-null value.
     */
    ArrayList<Classes> classes = new ArrayList<>();
    ArrayList<ClassInfoVos> classInfoVos = new ArrayList<>();
    ArrayList<CoachItemInfo> coachItems = new ArrayList<>();
    private HallDetailPresenter presenter;
    private String hallId;
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        // readArguments runs after the base class has bound the views, so the topbar can be set up
        // here.
        topbar.setOnTopbarClickListener(new HallDetailTopbarListener(this));
    }

    /**
     * The classes button is checked before the listener is attached, so this first selection never
     * reaches HallDetailCheckedListener. The cursor is therefore set to the left by hand to match.
     */
    @Override
    protected void loadData() {
        //set default show
        updateCursor("left");
        radiogroup.check(R.id.rb_classes);
        radiogroup.setOnCheckedChangeListener(new HallDetailCheckedListener(this));
    }

    @Override
    protected void setListeners() {
        //get data from previous obj
        hallId = getIntent().getStringExtra("dgID");
        // The presenter is created and attached even when the id is empty, so onDestroy finds it
        // non-null once this method has run. Only loadDetail is skipped.
        presenter = new HallDetailPresenter(this);
        presenter.attachView(this);
        if (!TextUtils.isEmpty(hallId)) {
            presenter.loadDetail(hallId);
        }
    }

    @Override
    public void showHallDetail(HallDetail.DetailEntity entity) {
        // stadiumInfo is assumed non-null here. The address and phone click handlers do nothing
        // until it has arrived.
        stadiumInfo = entity.statiumInfo;
        showBanner(stadiumInfo.photos);
        showBaseInfo();
        if (!TextUtils.isEmpty(entity.statiumInfo.dgName)) {
            topbar.setTitle(entity.statiumInfo.dgName);
        }
        // A null list in the response leaves the current list in place, so the pager below gets
        // either the response's lists or the empty defaults.
        if (entity.statiumInfo.classes != null) this.classes = entity.statiumInfo.classes;
        if (entity.statiumInfo.classInfoVos != null) this.classInfoVos = entity.statiumInfo.classInfoVos;
        if (entity.statiumInfo.coachs != null) this.coachItems = entity.statiumInfo.coachs;
        //default show classes
        classPager = new HallDetailOfClassPager(activity, classes, classInfoVos);
        llContainer.addView(classPager.getView());
        classPager.loadData();
    }

    /**
     * Course names get a label prefix and fall back to a placeholder when empty. Address, phone
     * and notice are set only when present, so empty values leave whatever those views already
     * show.
     */
    private void showBaseInfo() {
        if (!TextUtils.isEmpty(stadiumInfo.classNames))
            tvClassName.setText("开设课程：" + stadiumInfo.classNames);
        else tvClassName.setText("暂无");
        if (!TextUtils.isEmpty(stadiumInfo.address)) itemDetailAddress.setItemName(stadiumInfo.address);
        if (!TextUtils.isEmpty(stadiumInfo.tel)) itemDetailPhone.setItemName("联系电话：" + stadiumInfo.tel);
        if (!TextUtils.isEmpty(stadiumInfo.remark)) tvNotice.setText(stadiumInfo.remark);
    }

    /**
     * photos is one string of image URLs separated by ';'. For example, "a.jpg;b.jpg" splits into
     * two banner pages, and the same array is also passed to HallDetailBannerListener.
     */
    private void showBanner(String photos) {
        if (!TextUtils.isEmpty(photos)) {
            // Any exception while building the banner is printed and the banner is left unset, so
            // the rest of showHallDetail still runs.
            try {
                final String[] urls = photos.split(";");
                List<String> list = Arrays.asList(urls);
                // The two drawables are the unselected gray dot and the selected light dot of the
                // page indicator.
                convenientBanner.setPages(new HallDetailBannerHolderCreator(this), list)
                        .setPageIndicator(new int[]{R.drawable.shape_point_gray, R.drawable.shape_point_light})//设置指示器圆点
                        .setOnItemClickListener(new HallDetailBannerListener(this, urls));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showClassInfo(ClassInfoBean.Entity entity) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void hideLoading() {
        // This gets whichever dialog showLoading last created; it is null if showLoading has never
        // run.
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        // Each call builds a fresh dialog and keeps a reference to it so hideLoading can dismiss
        // it.
        loadingDialog = LoadingDialogs.createLoadingDialog(this);
        loadingDialog.show();
    }

    @OnClick(R.id.item_detail_address)
    void toDetailWithMap() {
        if (stadiumInfo == null) return;
        Bundle bundle = new Bundle();
        // The coordinates are sent as strings. HallDetailWithBDMap parses them back with
        // Double.parseDouble when placing and matching the venue marker.
        bundle.putString("groundlat", String.valueOf(stadiumInfo.lat));
        bundle.putString("groundlng", String.valueOf(stadiumInfo.lng));
        bundle.putString("dgName", stadiumInfo.dgName);
        IntentUtils.startActivity(this, HallDetailWithBDMap.class, bundle);
        // Applied right after starting the map screen, so the slide animation replaces the default
        // transition for this switch.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.item_detail_phone)
    void toCallPhone() {
        if (stadiumInfo == null) return;
        // An empty phone number shows a toast instead of the confirmation. Otherwise a dialog asks
        // before dialing, and HallDetailDialCallback receives the chosen button.
        if (TextUtils.isEmpty(stadiumInfo.tel)) {
            showToast("场馆联系电话为空");
            return;
        }
        new AlertView("提示", "确定要拨打电话？", "取消", new String[]{"确定"}, null,
                activity, AlertView.Style.Alert, new HallDetailDialCallback(this)).setCancelable(true).show();
    }

    /**
     * "left" shows only the left cursor and is used for the default classes tab, and "right" shows
     * only the right one. Any other non-empty value hides both, and null or empty leaves them as
     * they are.
     */
    final void updateCursor(String location) {
        if (TextUtils.isEmpty(location)) return;
        if ("left".equals(location)) {
            ivCursorLeft.setVisibility(View.VISIBLE);
            ivCursorRight.setVisibility(View.INVISIBLE);
        } else if ("right".equals(location)) {
            ivCursorLeft.setVisibility(View.INVISIBLE);
            ivCursorRight.setVisibility(View.VISIBLE);
        } else {
            ivCursorLeft.setVisibility(View.INVISIBLE);
            ivCursorRight.setVisibility(View.INVISIBLE);
        }
    }

}
