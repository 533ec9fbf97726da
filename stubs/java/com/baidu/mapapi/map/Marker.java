// Stand-in for com.baidu.mapapi (Baidu map SDK): a marker on the map, shown by MapView as an
// ImageView child (tagged with this Marker, its title as content description).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final LatLng position;
    final BitmapDescriptor icon;
    final String title;
    final BaiduMap.OnMarkerClickListener owner;

    Marker(MarkerOptions options, BaiduMap.OnMarkerClickListener owner) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }
}
