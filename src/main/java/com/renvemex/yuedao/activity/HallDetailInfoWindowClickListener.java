package com.renvemex.yuedao.activity;

import com.baidu.mapapi.map.InfoWindow;

/**
 * Any tap on the shown info window simply hides it.
 */
class HallDetailInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener
{
    final HallDetailWithBDMap hallDetail;

    HallDetailInfoWindowClickListener(HallDetailWithBDMap activity)
    {
        hallDetail = activity;
    }

    @Override
    public void onInfoWindowClick()
    {
        hallDetail.baiduMap.hideInfoWindow();
    }
}
