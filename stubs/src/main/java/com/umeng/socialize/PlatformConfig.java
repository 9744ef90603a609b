package com.umeng.socialize;

/** Stand-in for Umeng share's platform keys (com.umeng.socialize, not served): keeps the WeChat app id and secret. */
public final class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
