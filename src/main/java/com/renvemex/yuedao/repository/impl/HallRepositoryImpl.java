/*
 * Fetches one hall's details, or one class's info, from the statium module. Each request names an
 * action and an id, and a ReplyCallback parses the reply. It then passes the entity to the
 * caller's callback or reports an error message.
 */
package com.renvemex.yuedao.repository.impl;

import com.renvemex.yuedao.domain.ClassInfoBean;
import com.renvemex.yuedao.domain.HallDetail;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.repository.HallRepository;

public class HallRepositoryImpl implements HallRepository {

    @Override
    public void loadHallDetail(String hallId, DataCallback<HallDetail.DetailEntity> callback) {
        RequestParams params = new RequestParams();
        params.setModule("statium");
        params.setAction("statiumDetail");
        // The server's parameter is called statiumId, so the hall id is sent under that name.
        params.put("statiumId", hallId);
        ApiClient.request(params, new ReplyCallback<HallDetail, HallDetail.DetailEntity>(HallDetail.class, callback) {
            @Override
            HallDetail.DetailEntity payload(HallDetail reply) {
                return reply.entity;
            }
        });
    }

    @Override
    public void loadClassInfo(String classId, DataCallback<ClassInfoBean.Entity> callback) {
        RequestParams params = new RequestParams();
        params.setModule("statium");
        params.setAction("classInfo");
        params.put("classId", classId);
        ApiClient.request(params, new ReplyCallback<ClassInfoBean, ClassInfoBean.Entity>(ClassInfoBean.class, callback) {
            @Override
            ClassInfoBean.Entity payload(ClassInfoBean reply) {
                // The caller gets only the entity part, not the whole parsed reply.
                return reply.entity;
            }
        });
    }
}
