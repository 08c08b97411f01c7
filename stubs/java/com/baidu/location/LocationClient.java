// Stand-in for the Baidu location SDK client: hands on to Android's LocationManager (the newest last
// known fix of any provider) and Geocoder (city, street), on a background thread; listeners are
// called on the main thread. Without a fix no listener is called.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private Context context;
    private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * In this stub, start only enables requestLocation, and no location is looked up until
     * requestLocation runs; the Baidu client itself begins locating on start.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Looks up one fix and hands it to every registered listener; does nothing unless started. */
    public void requestLocation() {
        if (!started) {
            return;
        }
        final List<BDLocationListener> targets = new ArrayList<BDLocationListener>(listeners);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = locate();
                if (location == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener listener : targets) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            Log.w("LocationClient", "no location permission", e);
        }
        if (best == null) {
            return null;
        }
        String city = null;
        String street = null;
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
                street = addresses.get(0).getThoroughfare();
            }
        } catch (Exception e) {
            Log.w("LocationClient", "geocoder failed", e);
        }
        return new BDLocation(best.getLatitude(), best.getLongitude(), city, street);
    }
}
