package com.alibaba.security.realidentity;

import android.content.Context;

/** Stand-in for Alibaba Cloud real-person verification's set-up (com.alibaba.security, vendor SDK, not served). */
public final class RPVerify {
    public static Context context;

    private RPVerify() {
    }

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
