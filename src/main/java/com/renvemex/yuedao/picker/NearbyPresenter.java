/*
 * Loads a carousel and a paged list of nearby grounds. init and refresh fetch the carousel first;
 * RollDataCallback then starts a refreshing list load at offset 0, and NearbyListCallback merges
 * each page and advances page. loadMore asks for the next page at page times pageSize. The flags
 * loadingRollData and loadingList stop overlapping requests, and an active list load also blocks a
 * carousel load.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.picker.view.NearbyGroundView;
import com.renvemex.yuedao.repository.NearbyRepository;
import com.renvemex.yuedao.repository.impl.NearbyRepositoryImpl;
import com.renvemex.yuedao.util.CityUtils;
import com.renvemex.yuedao.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearbyPresenter extends BasePresenter<NearbyGroundView> {
    protected EventBus eventBus = EventBus.getDefault();

    /**
     * The callback compares each page's length with this value to decide whether more pages
     * remain.
     */
    int pageSize = 10;
    int page = 0;
    String city = null;
    String district = null;
    String range = null;
    boolean loadingList = false;
    boolean loadingRollData = false;
    String sourceType = null;
    String category = null;
    String subCategory = null;
    String keyword = null;
    List<NearbyGroundBean.DataEntity> items = new ArrayList<>();
    private NearbyRepository repository;
    NearbyGroundView view;
    String sortOrder;

    public NearbyPresenter(NearbyGroundView view) {
        this.view=view;
        this.repository = new NearbyRepositoryImpl();
    }

    public void init() {
        loadRollData();
    }

    public void refresh() {
        loadRollData();
        // finishLoading is called right after the request starts, not when the data arrives.
        view.finishLoading();
    }

    public void loadMore() {
        // The offset comes from the full pages loaded so far: after two full pages page is 2, so
        // the offset is 20. No keyword is sent.
        loadList(false, page * pageSize, null, sourceType);
    }

    private void loadRollData() {
        // Either flag blocks the carousel load, so it never runs alongside a list load.
        if (!loadingRollData && !loadingList) {
            view.showLoading();
            loadingRollData = true;
            repository.loadRollData(new RollDataCallback(this));
        }
    }

    public void loadList(boolean refresh, int offset, String keyword, String sourceType) {
        // Without a network connection only an error is shown; sourceType is not stored and no
        // request is sent.
        if (!NetworkUtils.isConnected()) {
            view.showError("请检查网络连接");
        } else {
            // Stored even when the request below is dropped, so the next loadMore uses the latest
            // source type.
            this.sourceType = sourceType;
            if (!loadingList) {
                loadingList = true;
                // The saved city (北京市 when none has been saved) is read at each load, so a
                // picked city applies to the next list.
                city = CityUtils.getDefaultCity();
                // The keyword argument, not the keyword field, goes to the repository; category,
                // subCategory, sortOrder and district come from fields.
                repository.loadGrounds(sourceType, offset, pageSize, category, city, subCategory, sortOrder, district, keyword, new NearbyListCallback(this, refresh), refresh);
            }
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        view.showLoading();
        // A search starts a refreshing list load at offset 0 with source type map.
        loadList(true, 0, "", "map");
    }
}
