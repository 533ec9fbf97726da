// Stand-in for com.baidu.location (Baidu location SDK): a device whose fix is what the run sets as
// system properties yuedao.location.lat/lng (both needed for a fix) and .province/.city/.district/
// .addr. Started (or asked while started), it posts the fix to each listener on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String PREFIX = "yuedao.location.";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here, while the SDK's client uses it to reach the device's location
     * services.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        deliverFix();
    }

    /** Asks for a fix; only a started client answers. */
    public void requestLocation() {
        if (started) {
            deliverFix();
        }
    }

    /** Stops the client; fixes posted but not yet delivered are dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliverFix() {
        final BDLocation fix = readFix(option.isNeedAddress);
        if (fix == null) {
            return;
        }
        for (final BDLocationListener listener : new ArrayList<>(listeners)) {
            mainHandler.post(() -> {
                if (started) {
                    listener.onReceiveLocation(fix);
                }
            });
        }
    }

    private static BDLocation readFix(boolean withAddress) {
        String lat = System.getProperty(PREFIX + "lat");
        String lng = System.getProperty(PREFIX + "lng");
        if (lat == null || lng == null) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                    withAddress ? System.getProperty(PREFIX + "province") : null,
                    withAddress ? System.getProperty(PREFIX + "city") : null,
                    withAddress ? System.getProperty(PREFIX + "district") : null,
                    withAddress ? System.getProperty(PREFIX + "addr") : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
