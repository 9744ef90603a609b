package com.amap.api.location;

/**
 * Stand-in for AMap's location options (com.amap.api.location, not served here). The app sets some
 * options through the SDK's obfuscated field names, kept here: h mode, c once-only, m need address,
 * e cache allowed, b_3 request timeout (ms), a interval (ms).
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    public AMapLocationMode h = AMapLocationMode.Hight_Accuracy;
    public boolean c;
    public boolean m = true;
    public boolean e = true;
    public long b_3 = 30000L;
    public long a = 2000L;
    public AMapLocationPurpose purpose;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        h = mode;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose p) {
        purpose = p;
        return this;
    }

    /** The SDK's obfuscated name of setLocationPurpose. */
    public AMapLocationClientOption a(AMapLocationPurpose p) {
        return setLocationPurpose(p);
    }
}
