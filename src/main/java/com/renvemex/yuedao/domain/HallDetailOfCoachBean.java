/*
 * Reply whose entity carries a list of CoachItemInfo coach summaries.
 */
package com.renvemex.yuedao.domain;

import java.util.ArrayList;

public class HallDetailOfCoachBean extends BaseData<HallDetailOfCoachBean.CoachEntity>{

    public class CoachEntity extends BaseEntity {

        public ArrayList<CoachItemInfo> coachs;
    }

}
