/*
 * Nearby venue reply shaped like BaseData without extending it: entity.statiumBean holds one page
 * of DataEntity rows, with int paging counts. DataEntity is the row type that GroundListView and
 * NearbyGroundView receive.
 */
package com.renvemex.yuedao.domain;

import java.util.ArrayList;

public class NearbyGroundBean {

    public class MyEntity {
        public String errorCode;
        public String reason;
        public StatiumBean statiumBean;
    }

    public class StatiumBean {
        public ArrayList<DataEntity> data;
        public int pageNo;
        public int pageSize;
        public int totalCount;
        public int totalPage;
    }

    public class DataEntity {
        public String address;
        public long discount;
        public long discountPrice;
        /**
         * dist is a float here and a double in NearbyData; the prices and orderTotal are long
         * values.
         */
        public float dist;
        public String geo;
        public int grade;
        public String id;
        public long limitPrice;
        public long minPrice;
        public String name;
        public long orderTotal;
        public String phone;
        public String photo_list;
        public long statiumPrice;

    }

    public MyEntity entity;
    public String sn;
    public boolean success;
}
