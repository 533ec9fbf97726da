/*
 * Carousel reply: its entity, typed as Data, holds the carousel entries and a separate list of
 * title strings. NearbyGroundView receives the whole reply.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class Roll_Data extends BaseData<Roll_Data.Data> {

    /**
     * Carousels is nested in Roll_Data, not in Data, even though Data holds the list.
     */
    public class Carousels {
        public String content_wx;
        public String createTime;
        public String id;
        public String image;
        public String imageNew;
        public String name;
        public String position;
        public String resourceId;
        public String sort;
        public String type;
        public String updateTime;
    }

    public class Data extends BaseEntity {

        public List<Carousels> carouselsList;
        public List<String> titleList;
    }
}
