package com.landicorp.android.mpos.newReader;

import android.content.Context;

/**
 * Stand-in for the Landi mPOS SDK's reader (com.landicorp.android.mpos.newReader, not served), with
 * the members the app touches at start: one reader per app, its log switch, whether a reader is
 * linked, and dropping the link.
 */
public class LandiReader {

    public static LandiReader instance;

    public final Context context;

    public boolean logEnabled = true;

    public boolean connected;

    public LandiReader(Context context) {
        this.context = context;
    }

    public static synchronized LandiReader getInstance(Context context) {
        if (instance == null) {
            instance = new LandiReader(context.getApplicationContext());
        }
        return instance;
    }

    public void setLogCtrl(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isConnect() {
        return connected;
    }

    public void disconnectLink() {
        connected = false;
    }
}
