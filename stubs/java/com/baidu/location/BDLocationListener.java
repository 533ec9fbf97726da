// Stand-in for com.baidu.location (Baidu location SDK): receives a location fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
