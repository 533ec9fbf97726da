/*
 * Builds the home screen: a list of nearby halls topped by three separately inflated header views,
 * a carousel, a recommend section and a nearby heading. loadData picks the city, saves it as
 * default_city, shows it and starts a NearbyPresenter with init; the presenter answers through
 * showCarousels, which builds the carousel and adds the headers, and showGrounds, which fills the
 * list. Carousel auto-scroll stops in onPause and restarts in onResume. A city picked in
 * SelectCityActivity is saved, searched through the presenter and posted on the EventBus as a
 * KeyValue.
 */
package com.renvemex.yuedao.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.activity.NewsActivity;
import com.renvemex.yuedao.activity.SearchHallActivity;
import com.renvemex.yuedao.activity.SelectCityActivity;
import com.renvemex.yuedao.adapter.HallInfoAdapter;
import com.renvemex.yuedao.core.BaseFragment;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.model.KeyValue;
import com.renvemex.yuedao.model.MessageEvent;
import com.renvemex.yuedao.picker.NearbyPresenter;
import com.renvemex.yuedao.picker.view.NearbyGroundView;
import com.renvemex.yuedao.util.CityUtils;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.PreferenceUtils;
import com.renvemex.yuedao.util.ScreenUtils;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.RollViewPager;
import com.renvemex.yuedao.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, NearbyGroundView, XListView.XListViewListener {

    @Bind(R.id.ll_search)
    AutoLinearLayout llSearch;
    /**
     * These fields live in the header layouts inflated in initViews, not in the fragment layout,
     * so ButterKnife does not bind them and findTopViews and findRecommendViews look them up by
     * hand.
     */
    AutoLinearLayout rollContainer;
    AutoLinearLayout dotsLayout;
    TextView topNewsTitle;
    AutoLinearLayout recommendLayout;
    AutoRelativeLayout popularCoachLayout;
    AutoRelativeLayout newsLayout;
    View rollView;
    View recommendView;
    @Bind(R.id.tv_search_city)
    TextView tvSearchCity;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.XListView)
    XListView xListView;
    /**
     * Null until the first non-null carousel data arrives; each later showCarousels call replaces
     * it with a new pager.
     */
    private RollViewPager rollPager;

    private HallInfoAdapter adapter;
    private Dialog loadingDialog;
    private NearbyPresenter presenter;

    ArrayList<NearbyGroundBean.DataEntity> items = new ArrayList<NearbyGroundBean.DataEntity>();

    /**
     * buildDots clears and refills this same list, so the reference given to each RollViewPager
     * keeps pointing at the current dots.
     */
    private List<View> dotViews = new ArrayList<View>();

    private String city;
    /**
     * Tells onResume whether to start auto-scroll: onPause sets it to true and showCarousels sets
     * it to false right after starting the scroll itself.
     */
    private boolean restartRollOnResume = true;
    View nearbyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Inflated with no parent so they can later be added as list headers in showCarousels.
        rollView = View.inflate(context, R.layout.homepage_roll_view, null);
        recommendView = View.inflate(context, R.layout.homepage_recommend_part, null);
        nearbyView = View.inflate(context, R.layout.homepage_neayby_hall, null);
        initListView();
        // The find methods must follow the inflation above, and setListeners dereferences
        // recommendLayout, popularCoachLayout and newsLayout, which these lookups fill.
        findTopViews();
        findRecommendViews();
    }

    private void initListView() {
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
        xListView.setPullRefreshEnable(true); //////////下拉刷新
        xListView.setPullLoadEnable(true);////////////上的加载
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(new HomeItemClickListener(this));
    }

    private void findRecommendViews() {
        recommendLayout = (AutoLinearLayout) recommendView.findViewById(R.id.ll_recommend_hall);
        popularCoachLayout = (AutoRelativeLayout) recommendView.findViewById(R.id.rl_popular_coach);
        newsLayout = (AutoRelativeLayout) recommendView.findViewById(R.id.rl_news);
    }

    private void findTopViews() {
        rollContainer = (AutoLinearLayout) rollView.findViewById(R.id.top_news_viewpager);
        dotsLayout = (AutoLinearLayout) rollView.findViewById(R.id.dots_ll);
        topNewsTitle = (TextView) rollView.findViewById(R.id.top_news_title);
    }

    @Override
    protected void setListeners() {
        recommendLayout.setOnClickListener(this);
        popularCoachLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        city = CityUtils.getCity();
        // CityUtils may give null or an empty string; either way the home screen falls back to
        // 北京市.
        if (TextUtils.isEmpty(city)) {
            city = "北京市";
        }
        // The chosen city is saved under default_city on every load, fallback included.
        PreferenceUtils.putString(QzlApplication.getInstance(), "default_city", city);
        tvSearchCity.setText(city);
        presenter = new NearbyPresenter(this);
        presenter.attachView(this);
        // Unlike HallListFragment, this fragment shows no loading dialog and calls no loadList
        // here; it relies on the presenter's init.
        presenter.init();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DialogUtils.dismissSafely(loadingDialog);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pager that exists is stopped; setting the flag makes the next onResume restart
        // it.
        if (rollPager != null) {
            restartRollOnResume = true;
            rollPager.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: pause then resume restarts the scroll; a resume that follows showCarousels with
        // no pause between is skipped, because the flag is false and the scroll is already
        // running.
        if (rollPager != null && restartRollOnResume) {
            rollPager.startAutoScroll();
        }
    }

    @Override
    public void showGrounds(List<NearbyGroundBean.DataEntity> grounds) {
        items.clear();
        // grounds must not be null, unlike in HallListFragment; a null list throws here.
        items.addAll(grounds);
        // The adapter is created on the first delivery and set on the list; later deliveries only
        // notify it of the refilled items.
        if (adapter == null) {
            adapter = new HallInfoAdapter(context, items);
            xListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCarousels(Roll_Data rollData) {
        if (rollData != null) {
            // A fresh pager is built on every call; the old one leaves the screen when
            // rollContainer is emptied below.
            rollPager = new RollViewPager(context, dotViews, new HomeRollListener(this));
            ArrayList<String> urls = new ArrayList<String>();
            ArrayList<String> titles = new ArrayList<String>();
            for (Roll_Data.Carousels carousel : rollData.entity.carouselsList) {
                // Per carousel, imageNew wins when non-empty and image is the fallback: a carousel
                // with empty imageNew and image "a.jpg" contributes "a.jpg". titles gets one entry
                // per carousel too, so titles and urls stay index-aligned.
                if (!TextUtils.isEmpty(carousel.imageNew)) {
                    urls.add(carousel.imageNew);
                } else {
                    urls.add(carousel.image);
                }
                titles.add(carousel.name);
            }
            rollPager.setCarousels(rollData.entity.carouselsList);
            rollPager.setTitles(titles, topNewsTitle);
            rollPager.setImageUrls(urls);
            buildDots(rollData);
            //设置滚动条和其他View
            if (xListView != null && xListView.getHeaderViewsCount() < 3) {
                xListView.addHeaderView(rollView);
                xListView.addHeaderView(recommendView);
                xListView.addHeaderView(nearbyView);
            }
            rollContainer.removeAllViews();
            // Keeps a 640:240 aspect: a 1080 px wide screen gives 1080 * 240 / 640 = 405 px.
            // Multiplying before dividing matters with int math; 1080 / 640 first would truncate
            // to 1 and give 240.
            int height = ScreenUtils.getWidth(getActivity()) * 240 / 640;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            rollContainer.setLayoutParams(lp);
            rollContainer.addView(rollPager);
            restartRollOnResume = false;
            rollPager.startAutoScroll();
        }
    }

    @Override
    public void showGroundMessage(String msg, boolean refreshing) {
        // Unlike HallListFragment, only the indicator matching the request kind is stopped; the
        // footer text and refresh time are set either way.
        if (refreshing) {
            xListView.stopRefresh();
        } else {
            xListView.stopLoadMore();
        }
        xListView.getFootView().setFootText(msg);
        xListView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    @Override
    public void finishLoading() {
        // Jumps the list back to its first row, which is the carousel header once the headers are
        // added.
        xListView.setSelection(0);
    }

    /**
     * One dot per carousel, the first lit and the rest gray, each 6dp square with 4dp on each
     * side; 3 carousels give a row 3 * 14 = 42dp wide.
     */
    private void buildDots(Roll_Data rollData) {
        // Both the list and the layout are cleared first, so repeated carousel loads don't pile up
        // old dots.
        dotViews.clear();
        dotsLayout.removeAllViews();
        for (int i = 0; i < rollData.entity.carouselsList.size(); i++) {
            View dotView = new View(context);
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.shape_point_light);
            } else {
                dotView.setBackgroundResource(R.drawable.shape_point_gray);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TimeUtils.dp2px(context, 6.0F),
                    TimeUtils.dp2px(context, 6.0F));
            params.setMargins(TimeUtils.dp2px(context, 4.0F), 0, TimeUtils.dp2px(context, 4.0F), 0);
            dotView.setLayoutParams(params);
            dotViews.add(dotView);
            dotsLayout.addView(dotView);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @OnClick(R.id.ll_search)
    void toSearch() {
        startActivityForResult(new Intent(getActivity(), SearchHallActivity.class), 2000);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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
        loadingDialog = LoadingDialogs.createLoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The two recommendation blocks post a MessageEvent with "2" or "3" on the fragment's
        // eventBus; the news block opens NewsActivity directly. Any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_recommend_hall:
                eventBus.post(new MessageEvent("2"));
                break;
            case R.id.rl_popular_coach:
                eventBus.post(new MessageEvent("3"));
                break;
            case R.id.rl_news:
                IntentUtils.startActivity(getActivity(), NewsActivity.class, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8738 is the request code used in clickCity; SelectCityActivity returns result code 1, with
        // the picked city in "selectCity" when there is one.
        if (requestCode == 8738 && resultCode == 1) {
            // The picked city replaces the current one in the field, preferences and label, so the
            // next clickCity passes it on as mCurrentCity.
            city = data.getStringExtra("selectCity");
            PreferenceUtils.putString(QzlApplication.getInstance(), "default_city", city);
            tvSearchCity.setText(city);
            presenter.search(city);
            // Any KeyValue makes HallListFragment reload and both coach lists refresh.
            EventBus.getDefault().post(new KeyValue("HomeFragment", city));
        }
    }

    @OnClick(R.id.tv_search_city)
    public void clickCity() {
        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        intent.putExtra("mCurrentCity", city);
        startActivityForResult(intent, 8738);
    }
}
