/*
 * Android service with no binding support and no work of its own.
 */
package com.zenrebex.anf01.lib.bluetooth4;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

@SuppressLint("NewApi")
public class BlueService extends Service {

    static {
        new HashMap<>();
    }

    public BlueService() {

    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells Android that clients cannot bind to this service.
        return null;
    }
}
