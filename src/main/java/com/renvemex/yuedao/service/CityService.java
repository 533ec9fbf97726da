/*
 * Supplies the list of cities to the callback, or an error when there is none.
 */
package com.renvemex.yuedao.service;

import com.renvemex.yuedao.domain.CityBean;
import com.renvemex.yuedao.picker.DataCallback;

import java.util.List;

/**
 * The list of cities to choose from.
 */
public interface CityService {
    void fetchCities(DataCallback<List<CityBean>> callback);
}
