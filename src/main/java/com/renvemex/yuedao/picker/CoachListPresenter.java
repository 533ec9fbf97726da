package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.domain.CoachList;
import com.renvemex.yuedao.picker.view.CoachListView;
import com.renvemex.yuedao.repository.CoachRepository;
import com.renvemex.yuedao.repository.impl.CoachRepositoryImpl;

import java.util.ArrayList;

/**
 * 获取教练列表
 */
public class CoachListPresenter extends BasePresenter<CoachListView> {
    private CoachRepository repository;
    ArrayList<CoachList.Entity.CoachsBean> coaches = new ArrayList<>();
    int pageSize = 10;
    int offset = 0;
    boolean loading = false;
    boolean refreshing = true;
    String type = null;
    /**
     * Callbacks use this field rather than the view stored in BasePresenter, which only gates
     * updates through isViewAttached.
     */
    CoachListView view;

    public CoachListPresenter(CoachListView view) {
        this.view = view;
        this.repository = new CoachRepositoryImpl();
    }

    public void loadCoaches(String type) {
        this.type = type;
        // Only one request is in flight at a time; calls made while loading are dropped, though
        // the type is still stored.
        if (!loading) {
            view.showLoading();
            loading = true;
            repository.loadCoaches(type, offset, pageSize, new CoachListCallback(this));
        }
    }

    public void loadMore() {
        loadCoaches(type);
    }

    public void refresh() {
        refreshing = true;
        // Resetting offset to 0 makes the next load start from the beginning, and refreshing makes
        // the callback clear the old items.
        offset = 0;
        loadCoaches(type);
        view.finishLoading();
    }

}
