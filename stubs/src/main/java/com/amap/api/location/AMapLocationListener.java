package com.amap.api.location;

/** Stand-in for AMap's location listener (com.amap.api.location, not served here). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
