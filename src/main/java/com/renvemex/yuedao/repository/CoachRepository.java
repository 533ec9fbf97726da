/*
 * Implementations deliver the coach list through DataCallback; offset 20 with pageSize 10 asks for
 * items 20 to 29.
 */
package com.renvemex.yuedao.repository;

import com.renvemex.yuedao.domain.CoachList;
import com.renvemex.yuedao.picker.DataCallback;

import java.util.ArrayList;

/**
 * Coaches of one type ("1" personal, otherwise big-name), paged by offset.
 */
public interface CoachRepository {
    void loadCoaches(String type, int offset, int pageSize, DataCallback<ArrayList<CoachList.Entity.CoachsBean>> callback);
}
