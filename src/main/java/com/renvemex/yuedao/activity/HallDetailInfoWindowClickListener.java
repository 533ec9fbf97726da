/*
 * Hides the hall detail map's info window when the user taps it, using the map held by the
 * activity.
 */
package com.renvemex.yuedao.activity;

import com.baidu.mapapi.map.InfoWindow;

class HallDetailInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener
{
    final HallDetailWithBDMap activity;

    HallDetailInfoWindowClickListener(HallDetailWithBDMap activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick()
    {
        activity.baiduMap.hideInfoWindow();
    }
}
