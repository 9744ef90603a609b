package app.location.sdk.client;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/** Stand-in (renamed name of a location SDK's client, not served): the last place, from the AMap stand-in. */
public class LocationClient {
    private final AMapLocationClient client;

    public LocationClient(Context context) {
        client = new AMapLocationClient(context);
    }

    /** The place the location setting names, or null when locating fails. */
    public LocationInfo getLastLocation() {
        AMapLocation fix = client.getLastKnownLocation();
        if (fix == null) {
            fix = client.locate();
        }
        return fix.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? new LocationInfo(fix) : null;
    }
}
