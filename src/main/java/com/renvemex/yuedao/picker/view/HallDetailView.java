/*
 * View for a statium page, receiving the statium entity and its class schedule entity separately.
 */
package com.renvemex.yuedao.picker.view;

import com.renvemex.yuedao.core.mvp.BaseView;
import com.renvemex.yuedao.domain.ClassInfoBean;
import com.renvemex.yuedao.domain.HallDetail;

public interface HallDetailView extends BaseView {
    void showClassInfo(ClassInfoBean.Entity entity);

    void showHallDetail(HallDetail.DetailEntity detailEntity);
}
