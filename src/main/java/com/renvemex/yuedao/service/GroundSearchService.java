/*
 * Declares a hall search whose results arrive through the callback, either as a raw List or as an
 * error message.
 */
package com.renvemex.yuedao.service;

import com.renvemex.yuedao.picker.DataCallback;

import java.util.List;

/**
 * Searches halls by keyword and filters, a page of pageSize at page pageNo.
 */
public interface GroundSearchService {
    void searchGrounds(String sportType, int pageNo, int pageSize, String city, String district, String groundType,
                       int distance, String sortField, String keyword, DataCallback<List> callback, boolean refresh);
}
