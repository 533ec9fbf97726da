/*
 * Holds a list of CityBean records nested under Cities and then City.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class CitiesEntiry {
    public CitiesBan Cities;

    public class CitiesBan {
        public List<CityBean> City;
    }
}
