// Stands in for the Baidu location SDK: the location client. The position is a setting — system property
// contactspace.location "lat,lng" (default a fixed point in Beijing) — and the city, when the address is asked for,
// is that of the nearest city of the stand-in server's region tree (null without a server).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RegionIndex;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final float ACCURACY = 30f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = this::fix;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void start() {
        if (started) return;
        started = true;
        main.post(fix);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    public boolean isStarted() { return started; }

    private void fix() {
        if (!started) return;
        String[] p = System.getProperty("contactspace.location", "39.915,116.404").split(",");
        double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
        boolean address = option.isNeedAddress();
        RegionIndex.IO.execute(() -> {
            String city = null;
            if (address) {
                try {
                    RegionIndex.Region r = RegionIndex.nearest(lat, lng, 2);
                    city = r == null ? null : r.name;
                } catch (IOException ignored) {
                    // no server: the fix comes without a city
                }
            }
            BDLocation location = new BDLocation(lat, lng, ACCURACY, city);
            main.post(() -> {
                if (!started) return;
                for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
                if (option.getScanSpan() >= 1000) main.postDelayed(fix, option.getScanSpan());
            });
        });
    }
}
