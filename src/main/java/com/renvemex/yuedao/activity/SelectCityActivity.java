/*
 * Lets the user pick a city from an alphabetically indexed list. initViews attaches a
 * CityPresenter and asks it to load cities; showCities turns each CityBean into a SortModel keyed
 * by the first pinyin letter, sorts them and fills the ListView under a header showing the current
 * city. The search box and side bar feed helper listeners, and filterCities matches names by
 * substring or pinyin prefix, re-sorts the matches and posts them to the UI thread.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.SortAdapter;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.CityBean;
import com.renvemex.yuedao.domain.SortModel;
import com.renvemex.yuedao.picker.CityPresenter;
import com.renvemex.yuedao.picker.view.CityListView;
import com.renvemex.yuedao.util.CityUtils;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.PinyinHelper;
import com.renvemex.yuedao.util.SortModelComparator;
import com.renvemex.yuedao.util.ToastUtils;
import com.renvemex.yuedao.widget.ClearEditText;
import com.renvemex.yuedao.widget.SideBar;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseAutoLayoutActivity implements CityListView {

    @Bind(R.id.sidrbar)
    SideBar sideBar;
    @Bind(R.id.adapter)
    ListView sortListView;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.et_search_city)
    ClearEditText et_search;
    @Bind(R.id.topbar)
    Topbar topbar;

    AutoLinearLayout currentCityLayout;
    TextView currentCityText;

    SortAdapter sortAdapter;
    String searchText;
    private PinyinHelper pinyinHelper;
    private SortModelComparator pinyinComparator;
    private CityPresenter presenter;
    /**
     * Full city list built by showCities; filterCities reads it, so it is null until the presenter
     * has delivered cities.
     */
    private List<SortModel> sortModels;
    private String currentCity;
    private View headerView;
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new CityPresenter(this);
        presenter.attachView(this);

        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = new SortModelComparator();
        presenter.loadCities();

        sideBar.setVisibility(View.VISIBLE);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SelectCitySideBarListener(this));
        et_search.addTextChangedListener(new SelectCitySearchWatcher(this));
        et_search.setOnEditorActionListener(new SelectCityEditorActionListener(this));
    }


    /**
     * Null or empty filter text reuses the full list itself, so the sort below reorders sortModels
     * in place; otherwise a fresh list collects the matches. For example, the filter "北" keeps
     * every city whose name contains that character.
     */
    void filterCities(String filterStr) {
        List<SortModel> filterModels = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterModels = sortModels;
        } else {
            filterModels.clear();
            for (SortModel sortModel : sortModels) {
                String name = sortModel.getName();
                // A city matches if its name contains the text anywhere or its pinyin form starts
                // with it; startsWith is case-sensitive, so the match depends on the case toPinyin
                // returns.
                if (name.indexOf(filterStr) != -1
                        || pinyinHelper.toPinyin(name).startsWith(filterStr)) {
                    filterModels.add(sortModel);
                }
            }
        }
        Collections.sort(filterModels, pinyinComparator);
        // Posting through runOnUiThread keeps the adapter update on the main thread even when
        // filtering is called from another thread.
        runOnUiThread(new SelectCityUpdateRunnable(this, filterModels));
    }


    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new SelectCityTopbarListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void showCities(List<CityBean> cityBeans) {
        sortModels = convertToSortModels(cityBeans);
        setupListView();
    }

    private List<SortModel> convertToSortModels(List<CityBean> cityBeans) {
        List<SortModel> sortModels = new ArrayList<SortModel>();

        for (int i = 0; i < cityBeans.size(); i++) {
            SortModel sortModel = new SortModel();
            CityBean cityBean = cityBeans.get(i);
            sortModel.setName(cityBean.CityName);

            // The sort letter is the upper-cased first character of the name's pinyin; a pinyin
            // starting with "b" gives "B", while a digit or symbol fails the [A-Z] test and
            // becomes "#". An empty pinyin string would make substring(0, 1) throw.
            String firstLetter = pinyinHelper.toPinyin(cityBean.CityName).substring(0, 1).toUpperCase();

            if (firstLetter.matches("[A-Z]")) {
                sortModel.setSortLetters(firstLetter.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            sortModels.add(sortModel);
        }
        return sortModels;
    }

    private void setupListView() {
        // Sorting comes after the header is added and before the adapter is built, so the adapter
        // receives the list already in comparator order.
        sideBar.setVisibility(View.VISIBLE);
        // setupHeader adds a new header on every call, so a second showCities call would stack two
        // headers.
        setupHeader();
        Collections.sort(sortModels, pinyinComparator);
        sortAdapter = new SortAdapter(this, sortModels);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new SelectCityItemClick(this));
    }

    private void setupHeader() {
        headerView = View.inflate(this, R.layout.head_city_list, null);
        this.currentCityLayout = (AutoLinearLayout) headerView.findViewById(R.id.ll_current_city);
        this.currentCityText = (TextView) headerView.findViewById(R.id.tv_current_city);

        currentCity = CityUtils.getCity();
        // With no known city the text is hidden but keeps its space (INVISIBLE, not GONE).
        if (currentCity == null) {
            currentCityText.setVisibility(View.INVISIBLE);
        } else {
            currentCityText.setVisibility(View.VISIBLE);
            currentCityText.setText(currentCity);
        }

        // The header row itself takes clicks for the current city; list items go to
        // SelectCityItemClick.
        currentCityLayout.setOnClickListener(new SelectCityConfirmClick(this));
        sortListView.addHeaderView(headerView);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogs.createLoadingDialog(activity, getString(R.string.loading));
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


}
