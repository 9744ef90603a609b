/*
 * Runs on the looper it is given and turns the numeric codes posted by the GATT client into calls
 * on the static BleGattClient.listener. Codes 205 to 210 each map to one listener method, and any
 * other code is ignored.
 */
package app.ble.gatt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.callback.BleListener;

public class BleHandler extends Handler {
    public BleHandler(BleGattClient connection, Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Read at each message, so a replaced listener is picked up; it must be set before any of
        // these codes arrive.
        BleListener bleReportListener = BleGattClient.listener;
        switch (msg.what) {
            case 205:
                bleReportListener.initDeviceOver();
                break;
            case 206:
                bleReportListener.connectFailure();
                break;
            case 207:
                bleReportListener.connectTimeout();
                break;
            case 208:
                bleReportListener.disconnectedDueNotYourCallChange();
                break;
            case 209:
                bleReportListener.initDevicing();
                break;
            case 210:
                bleReportListener.findDeviceInServices();
                break;
            default:
                break;
        }
    }
}
