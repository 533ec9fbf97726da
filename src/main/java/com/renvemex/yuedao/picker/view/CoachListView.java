/*
 * View contract for a coach list: show rows, show a message flagged with refreshing, and signal
 * that loading has finished.
 */
package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.CoachList;

import java.util.ArrayList;

public interface CoachListView extends BaseView {
    void finishLoading();

    void showCoachMessage(String message, boolean refreshing);

    void showCoaches(ArrayList<CoachList.Entity.CoachsBean> coaches);
}
