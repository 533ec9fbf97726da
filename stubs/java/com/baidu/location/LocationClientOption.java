// Stand-in for com.baidu.location (Baidu location SDK): the options of a LocationClient; only the
// address option changes the fix here (GPS and coordinate type are kept, with no effect).
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType;
    boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Without it the fix has coordinates only: province, city, district and address are null. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
