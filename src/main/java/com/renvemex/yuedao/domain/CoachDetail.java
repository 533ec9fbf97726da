/*
 * Reply for one coach: BaseData typed to the inner Entity, whose coachInfo holds the coach's
 * profile as strings and a list of ClassDetalVos for the coach's classes. All the nested classes
 * are inner, not static, so each instance belongs to an enclosing instance.
 */
package com.renvemex.yuedao.domain;

import java.util.ArrayList;

public class CoachDetail extends BaseData<CoachDetail.Entity> {

    public class Entity extends BaseEntity {

        public class CoachInfo {
            /**
             * The field name classDetalVos matches its payload key and must stay as spelled.
             */
            public ArrayList<ClassDetalVos> classDetalVos;
            public String danlevel;
            public String dgId;
            public String dgName;
            public String helfexper;
            public String id;
            public String introduce;
            public String logo;
            public String name;
            public String phone;
            public String photos;
            public String position;
            public String sex;
            public String specialty;
            public String students;
            public String teachyear;
            public String tearchexper;

            /**
             * Has the same class fields as ClassDetails.ClassDetail except addr, brief and tel,
             * and adds maxPeople, minPeople and type.
             */
            public class ClassDetalVos {
                public String classDate;
                public String classEndTime;
                public String classId;
                public String className;
                public String classStartTime;
                public String coachId;
                public String coachName;
                /**
                 * Prices here are long values, while ClassDetails keeps them as strings; maxPeople
                 * and minPeople stay strings.
                 */
                public long discountPrice;
                public String id;
                public String maxPeople;
                public String minPeople;
                public long price;
                public String type;
            }
        }

        public CoachInfo coachInfo;
    }
}
