package modules.location.core.client;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/** Stand-in (renamed name of AMap's location client, not served): hands on to the AMap stand-in. */
public class LocationClient {
    private final AMapLocationClient client;

    public LocationClient(Context context) {
        client = new AMapLocationClient(context);
    }

    public void setLocationListener(final LocationListener listener) {
        client.setLocationListener(fix -> listener.onLocationChanged(new LocationResult(fix)));
    }

    public void setLocationOption(AMapLocationClientOption option) {
        client.setLocationOption(option);
    }

    public void startLocation() {
        client.startLocation();
    }

    public void destroy() {
        client.onDestroy();
    }
}
