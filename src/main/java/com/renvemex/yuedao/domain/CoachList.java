/*
 * Coach list reply that declares the sn, success, errorCode and reason fields itself instead of
 * extending BaseData and BaseEntity; entity.list holds the CoachsBean rows.
 */
package com.renvemex.yuedao.domain;

import java.util.ArrayList;

public class CoachList {
    public Entity entity;
    public String sn;
    public boolean success;

    public class Entity {
        public String errorCode;
        public ArrayList<CoachsBean> list;
        public String reason;
        public class CoachsBean {
            /**
             * dgId is an int here, while CoachItemInfo keeps it as a String.
             */
            public int dgId;
            public String dgName;
            public String id;
            public String logo;
            public String name;
            public String sex;
            public String specialty;
            public String type;
        }
    }

}
