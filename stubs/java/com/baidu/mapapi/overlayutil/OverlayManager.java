// Stand-in for com.baidu.mapapi.overlayutil (Baidu map SDK helper): adds a set of overlays to a
// BaiduMap, gets their marker clicks, and fits the map's visible region to them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager {
    private final BaiduMap baiduMap;
    private final List<Marker> markers = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /** Called for clicks on this manager's markers, after the map's own OnMarkerClickListener. */
    public abstract boolean onMarkerClick(Marker marker);

    /** Never called here: the map draws no polylines. */
    public abstract boolean onPolylineClick(Polyline polyline);

    /**
     * Each call adds the options again beside markers already added, unlike the SDK helper, which
     * first removes its earlier overlays from the map.
     */
    public void addToMap() {
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            // Clicks reach onMarkerClick with no further setup here; with the SDK helper they do
            // so only once the manager is set as the map's OnMarkerClickListener.
            markers.add(baiduMap.addOverlay(option, this::onMarkerClick));
        }
    }

    /** Fits the map to the markers added by addToMap. */
    public void zoomToSpan() {
        if (markers.isEmpty()) {
            return;
        }
        double south = Double.MAX_VALUE;
        double west = Double.MAX_VALUE;
        double north = -Double.MAX_VALUE;
        double east = -Double.MAX_VALUE;
        for (Marker marker : markers) {
            LatLng position = marker.getPosition();
            south = Math.min(south, position.latitude);
            north = Math.max(north, position.latitude);
            west = Math.min(west, position.longitude);
            east = Math.max(east, position.longitude);
        }
        baiduMap.setVisibleBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
