/*
 * Supplies the markers for the hall detail map. The hall's position comes from the activity's
 * string coordinates, and the user's position comes from the coordinates stored in CityUtils. A
 * tap on a marker is consumed and does nothing, while a tap on a polyline is left unhandled.
 */
package com.renvemex.yuedao.activity;

import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.CityUtils;

import java.util.ArrayList;
import java.util.List;

class HallDetailOverlayManager extends OverlayManager
{
    final HallDetailMapLoadedCallback callback;

    HallDetailOverlayManager(HallDetailMapLoadedCallback callback, BaiduMap baiduMap)
    {
        super(baiduMap);
        this.callback = callback;
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Returning true reports the marker tap as handled, so no further click handling follows.
        return true;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline)
    {
        return false;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions()
    {
        // The hall marker is always added first. Parsing groundLat or groundLng throws if either
        // is null or not a number, before the list is returned.
        List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();

        //场馆标记
        LatLng groundLatLng = new LatLng(Double.parseDouble(callback.activity.groundLat),
                Double.parseDouble(callback.activity.groundLng));
        BitmapDescriptor hallIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
        overlayOptions.add(new MarkerOptions().position(groundLatLng).icon(hallIcon));

        //用户位置标记
        if (!TextUtils.isEmpty(CityUtils.getLat()) && !TextUtils.isEmpty(CityUtils.getLng()))
        {
            // Reached only when both stored coordinates are non-empty, so the list holds one
            // marker when the user's location is unknown and two otherwise.
            LatLng meLatLng = new LatLng(Double.parseDouble(CityUtils.getLat()),
                    Double.parseDouble(CityUtils.getLng()));
            BitmapDescriptor myIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_posi);
            overlayOptions.add(new MarkerOptions().position(meLatLng).icon(myIcon).title("我的位置"));
        }

        return overlayOptions;
    }
}
