package com.mf.mpos.pub;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's reader controller (com.mf.mpos.pub, not served), with the
 * members the app touches at start: Init keeps the context and the connection mode, openlog the
 * log switch; no reader is connected until one connects, and disconnectPos drops the connection.
 */
public class Controler {

    /** Language of the SDK's messages (CommEnum's display names). */
    public static Locale locale = Locale.getDefault();

    public static boolean openlog;

    public static Context context;

    public static CommEnum.CONNECTMODE mode = CommEnum.CONNECTMODE.BLUETOOTH;

    public static int manufacturer;

    public static boolean connected;

    public static void Init(Context ctx, CommEnum.CONNECTMODE connectMode, int manufacturerId) {
        context = ctx;
        mode = connectMode;
        manufacturer = manufacturerId;
    }

    public static CommEnum.CONNECTMODE GetMode() {
        return mode;
    }

    public static void openlog(boolean enabled) {
        openlog = enabled;
    }

    public static boolean posConnected() {
        return connected;
    }

    public static void disconnectPos() {
        connected = false;
    }
}
