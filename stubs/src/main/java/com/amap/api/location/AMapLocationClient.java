package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AMap's location client (com.amap.api.location, not served here). There is no GPS or
 * network locating: the place is the one that the system property "amap.location" names, as
 * "key=value" pairs split by ';' (province, city, citycode, adcode, district, country, road,
 * latitude, longitude), e.g. "province=广东省;city=深圳市;adcode=440305;latitude=22.54;longitude=113.93".
 * Without the location permission the fix fails with code 12, without the setting with code 13.
 * Fixes are delivered on the main thread, as the SDK does.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    public void setLocationOption(AMapLocationClientOption o) {
        option = o;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (!started) {
                return;
            }
            AMapLocation fix = locate();
            if (fix.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                last = fix;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public AMapLocation locate() {
        AMapLocation fix = new AMapLocation("lbs");
        boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        String setting = System.getProperty("amap.location", "");
        if (!permitted) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            fix.setErrorInfo("缺少定位权限");
            return fix;
        }
        if (setting.trim().isEmpty()) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            fix.setErrorInfo("定位失败，未设置位置");
            return fix;
        }
        Map<String, String> place = new HashMap<>();
        for (String pair : setting.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                place.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        fix.setProvince(place.get("province"));
        fix.setCity(place.get("city"));
        fix.setCityCode(place.get("citycode"));
        fix.setAdCode(place.get("adcode"));
        fix.setDistrict(place.get("district"));
        fix.setCountry(place.get("country"));
        fix.setRoad(place.get("road"));
        fix.setLatitude(parse(place.get("latitude")));
        fix.setLongitude(parse(place.get("longitude")));
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
