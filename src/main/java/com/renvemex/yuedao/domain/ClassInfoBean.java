/*
 * Reply whose entity carries a list of ClassInfoVos schedule entries.
 */
package com.renvemex.yuedao.domain;

import java.util.ArrayList;

public class ClassInfoBean extends BaseData<ClassInfoBean.Entity> {

    public class Entity extends BaseEntity {
        public ArrayList<ClassInfoVos> classInfo;

    }
}
