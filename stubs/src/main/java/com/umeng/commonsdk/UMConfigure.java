package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's common SDK entry point (com.umeng.commonsdk, not served): keeps the app key,
 * channel and device type that the app passes, which push and share read back.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static Context context;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Fails like the SDK on a missing context or app key; otherwise remembers the configuration. */
    public static void init(Context ctx, String key, String chan, int type, String pushSecret) {
        if (ctx == null || key == null || key.isEmpty()) {
            Log.e("UMConfigure", "init: context or app key missing");
            return;
        }
        context = ctx.getApplicationContext();
        appKey = key;
        channel = chan;
        deviceType = type;
        if (logEnabled) {
            Log.i("UMConfigure", "init appkey=" + key + " channel=" + chan);
        }
    }
}
