/*
 * Top level of the region tree: a province name with its CityModel list, each city holding its
 * districts; the fields stay null until set.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
