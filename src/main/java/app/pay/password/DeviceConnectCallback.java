/*
 * Bluetooth callbacks plus status and found-device hooks. Redeclaring setLoading here makes
 * implementers supply it.
 */
package app.pay.password;

import com.landicorp.robert.comm.api.DeviceInfo;

public interface DeviceConnectCallback extends BluetoothCallback {
    void showDeviceStatus(String deviceName, String deviceAddress, String extra);

    void onDeviceFound(DeviceInfo deviceInfo);

    void setLoading(boolean loading);
}
