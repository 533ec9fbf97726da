/*
 * Answers the city request from the local cache rather than the network. It reads the cached JSON
 * text, maps it to CitiesEntiry and hands its City list to the callback before fetchCities
 * returns.
 */
package com.renvemex.yuedao.service.impl;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.domain.CitiesEntiry;
import com.renvemex.yuedao.domain.CityBean;
import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.service.CityService;
import com.renvemex.yuedao.util.DataCache;
import com.renvemex.yuedao.util.JsonUtils;

import java.util.List;

/**
 * Reads the city list that the splash screen cached from assets/city.txt as "city_acache".
 */
public class CityServiceImpl implements CityService {

    @Override
    public void fetchCities(DataCallback<List<CityBean>> callback) {
        String text = DataCache.getCache(QzlApplication.getInstance()).get("city_acache");
        CitiesEntiry cities = text == null ? null : JsonUtils.fromJson(text, CitiesEntiry.class);
        // Each nesting level is checked, so a missing cache or a partial document gives onError
        // instead of a null list.
        if (cities != null && cities.Cities != null && cities.Cities.City != null) {
            callback.onSuccess(cities.Cities.City);
        } else {
            callback.onError("no cities");
        }
    }
}
