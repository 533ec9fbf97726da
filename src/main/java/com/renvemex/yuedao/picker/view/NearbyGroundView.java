/*
 * View for the nearby grounds screen: venue rows, a carousel reply, a message flagged with
 * refreshing, and a call that ends loading.
 */
package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.domain.Roll_Data;

import java.util.List;

public interface NearbyGroundView extends BaseView {
    void finishLoading();

    void showCarousels(Roll_Data rollData);

    void showGroundMessage(String message, boolean refreshing);

    void showGrounds(List<NearbyGroundBean.DataEntity> grounds);
}
