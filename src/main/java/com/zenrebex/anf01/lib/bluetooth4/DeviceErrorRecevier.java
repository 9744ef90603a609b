package com.zenrebex.anf01.lib.bluetooth4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards device errors; the address is optional and may be null.
 */
public abstract class DeviceErrorRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with no error code are reported as code 100.
        int errorCode = intent.getIntExtra(DeviceService.EXTRA_ERROR_CODE, 100);
        String errorMessage = intent.getStringExtra(DeviceService.EXTRA_ERROR_MESSAGE);
        String dvcAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        onDeviceError(errorCode, errorMessage, dvcAddress);
    }

    /**
     * This method should be implemented to receive a intent for a specific
     * errorcode and an optional deviceaddress for which the error occured.
     *
     * @param errorCode        the error code
     * @param errorMessage     the error message
     * @param deviceAddress the address of the device for which the error occurred
     */
    public abstract void onDeviceError(int errorCode, String errorMessage, String deviceAddress);

}
