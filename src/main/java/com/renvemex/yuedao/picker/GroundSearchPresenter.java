/*
 * Runs ground searches for a GroundListView. search shows loading and asks a
 * GroundSearchServiceImpl for page 0, and GroundSearchCallback later shows the rows and hides
 * loading. Filters such as sport type, city, district, ground type, distance and sort field are
 * read from package-private fields at call time.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.picker.view.GroundListView;
import com.renvemex.yuedao.service.GroundSearchService;
import com.renvemex.yuedao.service.impl.GroundSearchServiceImpl;

public class GroundSearchPresenter extends BasePresenter<GroundListView> {
    String city = null;
    int distance;
    String district = null;
    String extraFilter = null;
    String extraFilter2 = null;
    String groundType = null;
    String keyword = null;
    boolean loadingMore = false;
    int pageNo = 0;
    /**
     * Every request asks for this many rows.
     */
    int pageSize = 10;
    boolean refreshing = false;
    private GroundSearchService service;
    String sortField = null;
    String sportType = null;
    String token = null;
    GroundListView view;

    public GroundSearchPresenter(GroundListView view) {
        this.view = view;
        this.service = new GroundSearchServiceImpl();
    }

    /**
     * Page number and keyword come from the arguments, not from the pageNo and keyword fields. For
     * example, search("x") sends page 0, size 10, keyword "x" and refresh true, with distance 0
     * unless it was set.
     */
    public void loadGrounds(boolean refresh, int pageNo, String keyword) {
        this.service.searchGrounds(this.sportType, pageNo, this.pageSize, this.city, this.district, this.groundType, this.distance, this.sortField, keyword, new GroundSearchCallback(this), refresh);
    }

    /**
     * A search always restarts at page 0 with refresh on.
     */
    public void search(String keyword) {
        this.view.showLoading();
        loadGrounds(true, 0, keyword);
    }
}
