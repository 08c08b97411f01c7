package cn.bratania.dentist.patient.utils;

import cn.bratania.dentist.patient.MainApplication;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Asks the location client for one fix per request.
 */
public final class LocationHelper {

    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {
    }

    /**
     * A client of its own per request, so each listener hears only the fix it asked for.
     */
    public void requestLocation(BDLocationListener listener) {
        LocationClient client = new LocationClient(MainApplication.getAppContext());
        client.registerLocationListener(listener);
        client.start();
        client.requestLocation();
    }
}
