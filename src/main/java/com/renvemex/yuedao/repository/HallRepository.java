/*
 * Two separate lookups, each keyed by an id string and answered through a DataCallback carrying
 * the entity type of its reply.
 */
package com.renvemex.yuedao.repository;

import com.renvemex.yuedao.domain.ClassInfoBean;
import com.renvemex.yuedao.domain.HallDetail;
import com.renvemex.yuedao.picker.DataCallback;

/**
 * A hall's detail and the sessions of one of its classes.
 */
public interface HallRepository {
    void loadHallDetail(String hallId, DataCallback<HallDetail.DetailEntity> callback);

    void loadClassInfo(String classId, DataCallback<ClassInfoBean.Entity> callback);
}
