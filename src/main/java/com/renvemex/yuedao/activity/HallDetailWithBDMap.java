/*
 * Shows a venue's location on a Baidu map, using the latitude, longitude and name passed as intent
 * extras by the hall detail screen. setListeners reads the extras, sets the title and obtains the
 * BaiduMap, then registers a load callback, a map click listener and a marker click listener.
 * Tapping the marker at the venue's coordinates opens an info window with the venue name, and
 * tapping the map elsewhere hides it. The map view is destroyed along with the activity.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.Topbar;

public class HallDetailWithBDMap extends BaseAutoLayoutActivity implements
        BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.topbar)
    Topbar topbar;
    BaiduMap baiduMap;
    /**
     * These are kept as the text from the intent and parsed each time a marker is tapped, so they
     * must hold numeric text such as "39.9".
     */
    String groundLat, groundLng;
    private String dgName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_detail_with_bdmap;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new HallDetailBackListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        // All three extras may be null when started elsewhere. Only dgName is checked; the
        // coordinates are parsed later, when the map has loaded (HallDetailOverlayManager) and in
        // onMarkerClick.
        groundLat = getIntent().getStringExtra("groundlat");
        groundLng = getIntent().getStringExtra("groundlng");
        dgName = getIntent().getStringExtra("dgName");
        //update title
        if (!TextUtils.isEmpty(dgName)) {
            topbar.setTitle(dgName);
        }
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        bindMapListeners();
    }

    private void bindMapListeners() {
        baiduMap.setOnMapLoadedCallback(new HallDetailMapLoadedCallback(this));
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map outside any marker closes the info window that onMarkerClick opened.
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves taps on points of interest to the map's default handling.
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        // The marker is matched by exact double equality against the parsed extras. This holds
        // because the marker was placed from the same strings, and any other marker is ignored.
        if (position.latitude == Double.parseDouble(groundLat) && position.longitude == Double.parseDouble(groundLng)) {
            View pop_view = getLayoutInflater().inflate(R.layout.pop_map_marker, null, false);
            // This scales Y from 0 to 1 with the pivot at the top edge, so the popup unfolds
            // downward over 500 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            scaleAnimation.setDuration(500);
            pop_view.setAnimation(scaleAnimation);
            TextView nameView = (TextView) pop_view.findViewById(R.id.tv_name);
            if (!TextUtils.isEmpty(dgName)) {
                nameView.setText(dgName);
            }
            // The inflated view is rendered into a bitmap for the info window, which is offset by
            // -23dp converted to pixels through TimeUtils.dp2px.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(pop_view);
            InfoWindow infoWindow = new InfoWindow(bitmapDescriptor, marker.getPosition(), -TimeUtils.dp2px(activity, 23),
                    new HallDetailInfoWindowClickListener(this));
            baiduMap.showInfoWindow(infoWindow);

        }
        // Returns true for every marker, including unmatched ones, so the map treats the click as
        // handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Uses the reverse of the slide that opened this screen from the hall detail page.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
