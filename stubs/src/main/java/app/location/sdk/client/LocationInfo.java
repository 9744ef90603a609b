package app.location.sdk.client;

import com.amap.api.location.AMapLocation;

/** Stand-in (renamed name of a location SDK's fix, not served): the place of an AMap fix. */
public class LocationInfo {
    public final String province;
    public final String city;
    public final String district;
    public final String area;
    public final String street;
    public final double latitude;
    public final double longitude;
    private final float accuracy;

    public LocationInfo(AMapLocation fix) {
        province = fix.getProvince();
        city = fix.getCity();
        district = fix.getDistrict();
        area = fix.getDistrict();
        street = fix.getRoad();
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        accuracy = fix.getAccuracy();
    }

    public float getAccuracy() {
        return accuracy;
    }
}
