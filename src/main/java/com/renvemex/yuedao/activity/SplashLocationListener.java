/*
 * Receives the location fix on the splash screen, saves it through CityUtils and then stops
 * locating. A null result is ignored, and locating is not stopped.
 */
package com.renvemex.yuedao.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renvemex.yuedao.util.CityUtils;

class SplashLocationListener implements BDLocationListener {
    final SplashActivity activity;

    SplashLocationListener(final SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        if (location != null) {
            CityUtils.saveLocation(location);
            CityUtils.stop();
        }
    }
}
