/*
 * loadGrounds takes every list filter in one call, so a caller passes all of them on each load;
 * the refresh flag goes through to the implementation.
 */
package com.renvemex.yuedao.repository;

import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.picker.DataCallback;

import java.util.List;

/**
 * The home page's carousel and the halls list, paged by offset.
 */
public interface NearbyRepository {
    void loadRollData(DataCallback<Roll_Data> callback);

    void loadGrounds(String sourceType, int offset, int pageSize, String category, String city, String subCategory,
                     String sortOrder, String district, String keyword, DataCallback<List> callback, boolean refresh);
}
