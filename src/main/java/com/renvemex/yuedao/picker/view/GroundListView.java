/*
 * View that receives one batch of NearbyGroundBean rows from a ground search.
 */
package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.NearbyGroundBean;

import java.util.List;

public interface GroundListView extends BaseView {
    void showGrounds(List<NearbyGroundBean.DataEntity> grounds);
}
