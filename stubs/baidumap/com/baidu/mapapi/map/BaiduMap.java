// Stands in for the Baidu map SDK: the map of a MapView. Nothing is drawn; the camera, overlays, the user's location
// and the listeners are kept, and the load callback fires once the map is set up.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f, 0f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapClickListener clickListener;

    BaiduMap() {}

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public UiSettings getUiSettings() { return uiSettings; }

    public MapStatus getMapStatus() { return status; }

    /**
     * The new camera applies at once, without animation, so getMapStatus shows it right away. Zoom
     * or overlook left unset (NaN) keeps the current value.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        if (s == null) {
            status = new MapStatus(status.target, Math.max(4f, Math.min(21f, status.zoom + update.zoomBy)), status.overlook);
            return;
        }
        status = new MapStatus(s.target != null ? s.target : status.target, Float.isNaN(s.zoom) ? status.zoom : s.zoom, Float.isNaN(s.overlook) ? status.overlook : s.overlook);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) main.post(callback::onMapLoaded);
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { myLocationConfiguration = configuration; }

    public void setMyLocationData(MyLocationData data) { myLocationData = data; }

    public MyLocationData getLocationData() { return myLocationData; }

    /**
     * The listener is only stored and nothing in this stub calls it, so no map or POI clicks ever
     * arrive.
     */
    public void setOnMapClickListener(OnMapClickListener listener) { clickListener = listener; }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create(this);
        overlays.add(o);
        return o;
    }
}
