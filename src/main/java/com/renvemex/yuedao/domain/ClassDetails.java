/*
 * Reply for one class: BaseData typed to the inner Entity, whose classDetail holds the class's
 * date and times, coach, address, phone and prices.
 */
package com.renvemex.yuedao.domain;

public class ClassDetails extends BaseData<ClassDetails.Entity> {

    public class Entity extends BaseEntity {

        public class ClassDetail {
            public String addr;
            public String brief;
            public String classDate;
            public String classEndTime;
            public String classId;
            public String className;
            public String classStartTime;
            public String coachId;
            public String coachName;
            /**
             * Prices are strings here, while CoachDetail's ClassDetalVos keeps them as long
             * values.
             */
            public String discountPrice;
            public String id;
            public String price;
            public String tel;
        }

        public ClassDetail classDetail;
    }
}
