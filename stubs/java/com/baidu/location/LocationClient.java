// Stand-in for the Baidu Location SDK (com.baidu.location), written from the app's calls; not the vendor's code.
// There is no positioning here: each request reports TypeCriteriaException (no fix) unless the
// system property stub.location gives one as "lat,lng[,province,city,district,adCode]", which is
// then reported as a network fix. Results reach the listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerNotifyLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Returns 0 when a result will be reported, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = current();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
        return 0;
    }

    private static BDLocation current() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        location.locType = BDLocation.TypeCriteriaException;
        String value = System.getProperty("stub.location");
        if (value == null || value.trim().isEmpty()) {
            return location;
        }
        String[] p = value.split(",", -1);
        try {
            location.latitude = Double.parseDouble(p[0].trim());
            location.longitude = Double.parseDouble(p[1].trim());
        } catch (RuntimeException e) {
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.province = p.length > 2 ? p[2].trim() : null;
        location.city = p.length > 3 ? p[3].trim() : null;
        location.district = p.length > 4 ? p[4].trim() : null;
        location.adCode = p.length > 5 ? p[5].trim() : null;
        return location;
    }
}
