/*
 * Reply for one statium: BaseData typed to DetailEntity, whose statiumInfo holds address, area,
 * location, opening times and contact. It also carries lists of schedule entries, classes and
 * coach summaries, which reuse ClassInfoVos, Classes and CoachItemInfo.
 */
package com.renvemex.yuedao.domain;

import java.util.ArrayList;

public class HallDetail extends BaseData<HallDetail.DetailEntity> {

    /**
     * StatiumInfo is nested in HallDetail, not in DetailEntity, even though only DetailEntity
     * holds it.
     */
    public class StatiumInfo {
        public String address;
        public String area;
        public String areacode;
        public String city;
        public ArrayList<ClassInfoVos> classInfoVos;
        public String classNames;
        public ArrayList<Classes> classes;
        public ArrayList<CoachItemInfo> coachs;
        public String contact;
        public String dgId;
        public String dgName;
        public String endtime;
        public String id;
        /**
         * lat and lng are doubles; every other scalar field here, including starttime and endtime,
         * is a string.
         */
        public double lat;
        public double lng;
        public String logo;
        public String photos;
        public String province;
        public String remark;
        public String starttime;
        public String tel;
    }

    public class DetailEntity extends BaseEntity {

        public StatiumInfo statiumInfo;
    }
}
