/*
 * Bluetooth callbacks plus a print-status hook and a ready-device hook.
 */
package app.pay.password;

import com.landicorp.robert.comm.api.DeviceInfo;

public interface DevicePrintCallback extends BluetoothCallback {
    void showPrintStatus(String deviceModel, String serialNumber, String connectionType);

    void onDeviceReady(DeviceInfo deviceInfo);
}
