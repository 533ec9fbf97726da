/*
 * News list reply; entity.list holds items with id, title, images, url and two date strings. Its
 * nested classes are static, so they can be created without an enclosing instance.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class NewsBean extends BaseData<NewsBean.Entity> {

    public static class Entity extends BaseEntity {
        public List<ListEntity> list;

        public static class ListEntity {
            public String id;
            public String images;
            public String pDate;
            public String pubDate;
            public String title;
            public String url;
        }
    }
}
