/*
 * One nearby venue record with dist as a double and all other scalar values, including prices and
 * counts, as strings.
 */
package com.renvemex.yuedao.domain;

import java.util.List;
import java.util.Map;

public class NearbyData {
    public String address;
    public double dist;
    public String geo;
    public String grade;
    public String id;
    public String isRating;
    public String name;
    public String orderTotal;
    public String phone;
    public String photo;
    public String photo_list;
    public String qiuyouPrice;
    /**
     * Each list entry maps string keys to StatiumPrice pairs of prices.
     */
    public List<Map<String, StatiumPrice>> sportList;
    public String sport_type;
    public String statiumPrice;
    public String top;
}
