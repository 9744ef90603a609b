package com.pax.commonlib.init;

import android.content.Context;

/**
 * Stand-in for PAX commonlib's initialisation (com.pax.commonlib, not served): keeps the
 * application context that the library's parts use.
 */
public final class CommonLibInit {

    public static Context context;

    private CommonLibInit() {
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
