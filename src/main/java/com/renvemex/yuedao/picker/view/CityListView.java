/*
 * View that receives the loaded city list to display.
 */
package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.CityBean;

import java.util.List;

public interface CityListView extends BaseView {
    void showCities(List<CityBean> cities);
}
