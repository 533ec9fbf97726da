/*
 * Shows one coach's profile, chosen by the coachId intent extra, as a header above a tab strip and
 * a view pager. setListeners adds three tab titles and, when an id is present, loadCoachDetail
 * shows a loading dialog and sends a coach/coachInfo request with a CoachDetailCallback that holds
 * this activity. initPagers expects coachDetail to be set; it builds the pagers from it and links
 * the adapter, pager and tabs. The package-visible destroyed flag records whether onDestroy has
 * run.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.CoachDetail;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.pager.BasePager;
import com.renvemex.yuedao.pager.CoachDetailClassPager;
import com.renvemex.yuedao.pager.CoachDetailInfoPager;
import com.renvemex.yuedao.pager.DetailPhotosPager;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.widget.CircleImageView;
import com.renvemex.yuedao.widget.RatingBarView;
import com.renvemex.yuedao.widget.Topbar;

import java.util.ArrayList;

public class CoachDetailActivity extends BaseAutoLayoutActivity {

    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.iv_coach_header)
    CircleImageView ivCoachHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ivsex)
    ImageView ivsex;
    @Bind(R.id.starView)
    RatingBarView starView;
    @Bind(R.id.tv_stu_num)
    TextView tvStuNum;
    @Bind(R.id.tv_evaluation_num)
    TextView tvEvaluationNum;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read from the intent in initViews; when null or empty, no request is sent and no pagers are
     * built.
     */
    private String coachId;

    /**
     * Titles and pagers match by position: 0 is the info page, 1 is venues and classes, 2 is
     * photos.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<BasePager> pagers = new ArrayList<>();

    /**
     * Read by initPagers, which dereferences entity.coachInfo.photos, so all of these must be
     * non-null before it runs.
     */
    CoachDetail coachDetail;

    boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        coachId = getIntent().getStringExtra("coachId");
    }

    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new CoachDetailTopbarListener(this));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListeners() {
        tabTitles.add("个人资料");
        tabTitles.add("场馆及课程");
        tabTitles.add("相册");
        if (!TextUtils.isEmpty(coachId)) {
            loadCoachDetail();
        }
    }

    /**
     * Runs after coachDetail is loaded.
     */
    final void initPagers() {
        pagers.add(new CoachDetailInfoPager(activity, coachDetail));
        pagers.add(new CoachDetailClassPager(activity, coachDetail));
        // Without photos only two pagers exist; getCount uses pagers.size, so the third title is
        // never shown.
        if (coachDetail.entity.coachInfo.photos.length() != 0) {
            pagers.add(new DetailPhotosPager(activity, coachDetail));
        }
        CoachPagerAdapter coachPagerAdapter = new CoachPagerAdapter();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabsFromPagerAdapter(coachPagerAdapter);
        viewPager.setAdapter(coachPagerAdapter);
        // With at most three pages, a limit of 2 keeps every page alive from any position, so each
        // page is instantiated once and its loadData runs once while the pager keeps its adapter.
        viewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter so the tabs take their titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 加载教练详情
     */
    public void loadCoachDetail() {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.setModule("coach");
        params.setAction("coachInfo");
        params.put("coachId", coachId);
        ApiClient.request(params, new CoachDetailCallback(this));
    }

    /**
     * Replaced on each showLoadingDialog, so only the latest dialog is dismissed.
     */
    private Dialog loadingDialog;

    private void showLoadingDialog() {
        loadingDialog = LoadingDialogs.createLoadingDialog(activity, "加载中......");
        loadingDialog.show();
    }

    final void dismissLoadingDialog() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    private class CoachPagerAdapter extends PagerAdapter {
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the pager's view, starts its loadData each time the page is instantiated, and
            // returns the same view as the page key, which isViewFromObject matches by identity.
            container.addView(pagers.get(position).getView());
            pagers.get(position).loadData();
            return pagers.get(position).getView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view returned by instantiateItem, so the cast always holds.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pagers.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so late callbacks can see the activity is gone; they skip
        // the dismissal, so the loading dialog goes here.
        destroyed = true;
        dismissLoadingDialog();
    }
}
