/*
 * Loads the city list for a CityListView through a CityServiceImpl and hands the result back
 * through CityCallback.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.picker.view.CityListView;
import com.renvemex.yuedao.service.CityService;
import com.renvemex.yuedao.service.impl.CityServiceImpl;

public class CityPresenter extends BasePresenter<CityListView> {
    /**
     * CityCallback reads this field directly to reach the view.
     */
    CityListView view;
    private CityService service;

    public CityPresenter(CityListView view) {
        this.view = view;
        this.service = new CityServiceImpl();
    }

    public void loadCities() {
        // Each call starts a new fetch; the results reach whatever view this presenter holds when
        // the callback runs.
        this.service.fetchCities(new CityCallback(this));
    }
}
