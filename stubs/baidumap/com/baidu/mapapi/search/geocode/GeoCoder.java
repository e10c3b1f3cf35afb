// Stands in for the Baidu map SDK: the geocoder. A point's address is the merged name of the nearest region of the
// stand-in server's region tree; none within 50 km (or the radius if larger) = RESULT_NOT_FOUND, no server = NETWORK_ERROR.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.RegionIndex;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {}

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) return false;
        RegionIndex.IO.execute(() -> {
            ReverseGeoCodeResult result;
            try {
                RegionIndex.Region r = RegionIndex.nearest(option.location.latitude, option.location.longitude, 0);
                // about 111 km per degree
                boolean near = r != null && Math.hypot(r.lat - option.location.latitude, r.lng - option.location.longitude) * 111_000 <= Math.max(option.radius, 50_000);
                result = near ? new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, r.path, option.location)
                        : new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, "", option.location);
            } catch (IOException e) {
                result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, "", option.location);
            }
            ReverseGeoCodeResult out = result;
            RegionIndex.MAIN.post(() -> {
                if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(out);
            });
        });
        return true;
    }

    public void destroy() { destroyed = true; }
}
