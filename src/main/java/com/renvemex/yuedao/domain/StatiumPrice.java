/*
 * Two price strings for a venue, used as map values in NearbyData.sportList.
 */
package com.renvemex.yuedao.domain;

public class StatiumPrice {
    public String qiuyouPrice;
    public String statiumPrice;
}
