package com.mobile.pos.lib.BLE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadReceiver for error handling
 *
 */

public abstract class DeviceErrorRecevier extends BroadcastReceiver {

    /**
     * Errors are forwarded as received. The message and address are null when their extras are
     * absent.
     */
    @Override
     public void onReceive(Context ctx, Intent intent){
        // 100 is used when the broadcast carries no error code.
        int errorCode = intent.getIntExtra(DeviceService.EXTRA_ERROR_CODE, 100);
        String errorMessage = intent.getStringExtra(DeviceService.EXTRA_ERROR_MESSAGE);
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_DEVICE_ADDRESS);
        onDeviceError(errorCode, errorMessage, deviceAddress);
    }
    /**
     * Callback for handling errors.
     * @param errorCode
     * @param errorMessage
     * @param deviceAddress Address of the device responsible for this error.
     */
    public abstract void onDeviceError(int errorCode, String errorMessage, String deviceAddress);
}
