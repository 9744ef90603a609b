package app.bluetooth.bridge;

import java.util.Map;

/**
 * What the JHL reader adapter reports to its presenter: the card read, the reader's own data, the
 * outcome of a write, of a data command and of a text command, and errors by code.
 */
public interface BridgeCallback {

    void handleCardData(Map data);

    void handleDeviceInfo(Map<String, String> deviceInfo);

    void onBindResult(Boolean result);

    void onConnectResult(Boolean result);

    void notifyResult(Boolean result, int errCode, String errMsg);

    void onError(int code, String msg);
}
