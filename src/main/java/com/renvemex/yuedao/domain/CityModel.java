/*
 * Plain holder for a city's name and its districts, nested in the city list of ProvinceModel; the
 * district list stays null until it is set.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class CityModel {
    private String name;
    private List<DistrictModel> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
