/*
 * Loads data for the nearby halls from the statium module: the carousel list and a page of halls.
 * Both requests go through ApiClient with a ReplyCallback that parses the reply, picks the part
 * the caller needs and reports failures as an error message. The halls request also sends the
 * values of CityUtils.getLat and getLng.
 */
package com.renvemex.yuedao.repository.impl;

import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.repository.NearbyRepository;
import com.renvemex.yuedao.util.CityUtils;

import java.util.List;

public class NearbyRepositoryImpl implements NearbyRepository {

    @Override
    public void loadRollData(DataCallback<Roll_Data> callback) {
        RequestParams params = new RequestParams();
        params.setModule("statium");
        params.setAction("carouselList");
        // Roll_Data is both the parsed type and the payload, so the caller receives the whole
        // carousel reply.
        ApiClient.request(params, new ReplyCallback<Roll_Data, Roll_Data>(Roll_Data.class, callback) {
            @Override
            Roll_Data payload(Roll_Data reply) {
                return reply;
            }
        });
    }

    /**
     * The halls are filtered by city, district, keyword and category, and sorted by distance from
     * the saved location when there is one.
     */
    @Override
    public void loadGrounds(String sourceType, int offset, int pageSize, String category, String city, String subCategory,
                            String sortOrder, String district, String keyword, DataCallback<List> callback, boolean refresh) {
        RequestParams params = new RequestParams();
        params.setModule("statium");
        params.setAction("statiumList");
        params.put("begin", offset);
        params.put("size", pageSize);
        params.put("city", city);
        params.put("district", district);
        params.put("keyword", keyword);
        params.put("type", category);
        // The coordinates are read from CityUtils at request time; the caller does not pass them
        // in.
        params.put("lat", CityUtils.getLat());
        params.put("lng", CityUtils.getLng());
        ApiClient.request(params, new ReplyCallback<NearbyGroundBean, List>(NearbyGroundBean.class, callback) {
            @Override
            List payload(NearbyGroundBean reply) {
                // The halls sit two levels down, under entity.statiumBean.data.
                return reply.entity.statiumBean.data;
            }
        });
    }
}
