/*
 * Requests one page of coaches of a given type from the coach module. ReplyCallback parses the
 * reply, passes its list to the callback and turns failures into an error message.
 */
package com.renvemex.yuedao.repository.impl;

import com.renvemex.yuedao.domain.CoachList;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.repository.CoachRepository;

import java.util.ArrayList;

public class CoachRepositoryImpl implements CoachRepository {

    @Override
    public void loadCoaches(String type, int offset, int pageSize, DataCallback<ArrayList<CoachList.Entity.CoachsBean>> callback) {
        RequestParams params = new RequestParams();
        params.setModule("coach");
        params.setAction("coachList");
        // begin gets the offset exactly as the caller passes it; no page arithmetic is done here.
        params.put("begin", offset);
        params.put("size", pageSize);
        params.put("type", type);
        ApiClient.request(params, new ReplyCallback<CoachList, ArrayList<CoachList.Entity.CoachsBean>>(CoachList.class, callback) {
            @Override
            ArrayList<CoachList.Entity.CoachsBean> payload(CoachList reply) {
                // Only the list inside the reply's entity reaches the caller.
                return reply.entity.list;
            }
        });
    }
}
