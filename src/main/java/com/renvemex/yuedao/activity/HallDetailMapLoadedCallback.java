/*
 * Waits until the hall detail map has finished loading, then builds the overlay manager, adds its
 * markers to the map and moves the camera.
 */
package com.renvemex.yuedao.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.OverlayManager;

class HallDetailMapLoadedCallback implements BaiduMap.OnMapLoadedCallback
{
    final HallDetailWithBDMap activity;

    HallDetailMapLoadedCallback(HallDetailWithBDMap activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded()
    {
        /*
         * 向地图添加Marker点
         */
        OverlayManager overlayManager = new HallDetailOverlayManager(this, activity.baiduMap);
        overlayManager.addToMap();
        // Runs after addToMap so that the zoom span covers the markers just added.
        overlayManager.zoomToSpan();
    }
}
