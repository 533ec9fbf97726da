// Stand-in for com.baidu.mapapi (Baidu map SDK): the map of a MapView. It keeps its markers, info
// window and visible region, and answers its listeners (callbacks posted to the main looper).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Smallest span shown, in degrees (about 500 m), so a single marker is not zoomed to a point. */
    private static final double MIN_SPAN = 0.005;
    /** Visible span around fitted bounds, so markers are not on the edge. */
    private static final double MARGIN_FACTOR = 1.4;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private boolean loaded;
    private boolean destroyed;

    // Visible region in degrees; it starts around Beijing, the SDK's default centre.
    double south = 39.905;
    double north = 39.925;
    double west = 116.394;
    double east = 116.414;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Called once the MapView is attached and laid out, or soon after if that has happened. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Adds a marker, the only overlay kind here. Clicks on it go to the map's
     * OnMarkerClickListener, then to owner (may be null).
     */
    public Marker addOverlay(OverlayOptions options, OnMarkerClickListener owner) {
        // Any options other than MarkerOptions fail this cast with a ClassCastException, unlike
        // the SDK, whose map also draws polylines, polygons and other overlay kinds.
        MarkerOptions markerOptions = (MarkerOptions) options;
        if (markerOptions.position == null) {
            throw new IllegalArgumentException("marker position not set");
        }
        Marker marker = new Marker(markerOptions, owner);
        if (!destroyed) {
            view.addMarkerView(marker);
        }
        return marker;
    }

    /** Fits the visible region to these bounds, with a margin around them. */
    public void setVisibleBounds(LatLng southwest, LatLng northeast) {
        double latSpan = Math.max(northeast.latitude - southwest.latitude, MIN_SPAN) * MARGIN_FACTOR;
        double lngSpan = Math.max(northeast.longitude - southwest.longitude, MIN_SPAN) * MARGIN_FACTOR;
        double centerLat = (southwest.latitude + northeast.latitude) / 2;
        double centerLng = (southwest.longitude + northeast.longitude) / 2;
        south = centerLat - latSpan / 2;
        north = centerLat + latSpan / 2;
        west = centerLng - lngSpan / 2;
        east = centerLng + lngSpan / 2;
        view.requestLayout();
    }

    /** Shows the window (replacing any shown one) as a child view of the MapView at its position. */
    public void showInfoWindow(InfoWindow infoWindow) {
        if (!destroyed) {
            view.showInfoWindow(infoWindow);
        }
    }

    public void hideInfoWindow() {
        view.hideInfoWindow();
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    void clickMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    void clickMarker(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
        if (marker.owner != null) {
            marker.owner.onMarkerClick(marker);
        }
    }

    private void postLoaded() {
        final OnMapLoadedCallback callback = loadedCallback;
        if (callback != null && !destroyed) {
            mainHandler.post(callback::onMapLoaded);
        }
    }
}
