package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location fix (com.amap.api.location, not served here). The app reads some
 * values through the SDK's obfuscated field names, kept here: m error code, a province, b city,
 * d ad code, f district, h country, j road, q latitude, r longitude; a() is the error info.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    public int m;
    public String a;
    public String b;
    public String cityCode;
    public String d;
    public String f;
    public String h;
    public String j;
    public double q;
    public double r;
    public String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return m;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The SDK's obfuscated name of getErrorInfo. */
    public String a() {
        return errorInfo;
    }

    public String getProvince() {
        return a;
    }

    public String getCity() {
        return b;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return d;
    }

    public String getDistrict() {
        return f;
    }

    public String getCountry() {
        return h;
    }

    public String getRoad() {
        return j;
    }
}
