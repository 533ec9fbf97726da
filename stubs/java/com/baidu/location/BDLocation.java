// Stand-in for com.baidu.location (Baidu location SDK): one location fix, as LocationClient made it
// from the run's yuedao.location.* system properties.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String addrStr;

    /**
     * Package-private here, so only LocationClient makes a fix; the SDK's BDLocation can also be
     * built and filled through its public no-argument constructor and setters.
     */
    BDLocation(double latitude, double longitude, String province, String city, String district,
               String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
