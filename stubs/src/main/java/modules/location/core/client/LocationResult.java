package modules.location.core.client;

import com.amap.api.location.AMapLocation;

/** Stand-in (renamed name of AMap's location fix, not served): the fix's error code, city and city code. */
public class LocationResult {
    public final int errorCode;
    public final String city;
    public final String cityCode;
    private final String errorInfo;

    public LocationResult(AMapLocation fix) {
        errorCode = fix.getErrorCode();
        city = fix.getCity();
        cityCode = fix.getCityCode();
        errorInfo = fix.getErrorInfo();
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
