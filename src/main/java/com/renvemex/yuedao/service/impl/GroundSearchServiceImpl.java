/*
 * Serves hall search by delegating to NearbyRepositoryImpl.loadGrounds, with a new repository on
 * each call, so search and the nearby list share one request.
 */
package com.renvemex.yuedao.service.impl;

import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.repository.impl.NearbyRepositoryImpl;
import com.renvemex.yuedao.service.GroundSearchService;

import java.util.List;

/**
 * Searches through the same halls list as the nearby halls.
 */
public class GroundSearchServiceImpl implements GroundSearchService {

    @Override
    public void searchGrounds(String sportType, int pageNo, int pageSize, String city, String district, String groundType,
                              int distance, String sortField, String keyword, DataCallback<List> callback, boolean refresh) {
        // The page number becomes an item offset: pageNo 2 with pageSize 10 gives offset 20, so
        // pageNo counts from zero.
        new NearbyRepositoryImpl().loadGrounds(sportType, pageNo * pageSize, pageSize, groundType, city, null,
                sortField, district, keyword, callback, refresh);
    }
}
