package app.firmware;

import android.os.Handler;
import android.text.TextUtils;

import app.ble.config.BleConfig;
import app.blue.BlueManager;
import app.blue.SwipeResultManager;
import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoTask implements Runnable {
    public final SwipeController owner;

    public DeviceInfoTask(SwipeController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        SwipeController.busy = true;
        Handler uiHandler = SwipeController.uiHandler;
        Map info = null;
        AppUtils.logDebugTrace("----------getDeviceInfo----------");
        if (!SwipeController.blueManager.connected) {
            uiHandler.sendEmptyMessage(1003);
        } else {
            byte[] raw = BlueManager.commandChannel.getDeviceInfo();
            AppUtils.logDebugTrace("----------DCSwipeResultManager getDeviceInfo----------");
            byte[] response = BlueManager.resultManager.extractData(raw);
            HashMap<String, String> errorMap = new HashMap<>();
            if (TlvUtils2.parseResponse(errorMap, response, '\u00f1', '\u0001')) {
                SwipeResultManager.handleResultCode(errorMap.get("0000"), uiHandler);
            } else {
                Map parsed = SwipeResultManager.decodeOnlineData(response, false, 1);
                if ("0001".equals(parsed.get("0000"))) {
                    uiHandler.sendEmptyMessage(1001);
                } else {
                    info = new HashMap<>();
                    // strip the 0xFF padding from the KSN
                    String ksnRaw = (String) parsed.get("06");
                    int length = ksnRaw != null ? ksnRaw.length() : 0;
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        char ch = ksnRaw.charAt(i);
                        if (ch != '\u00ff') {
                            builder.append(ch);
                        }
                    }
                    parsed.put("06", builder.toString());
                    String ksn = (String) parsed.get("06");
                    String pinpadId = (String) parsed.get("01");
                    String posType = (String) parsed.get("08");
                    String firmware = (String) parsed.get("0E");
                    String reserve = (String) parsed.get("0C");
                    if (ksn != null) {
                        info.put("KSN", ksn);
                    }
                    if (pinpadId != null) {
                        info.put("PinpadID", pinpadId);
                    }
                    if (posType != null) {
                        info.put("POSTYPE", posType);
                    }
                    // keep only "V" and the five characters after it; on failure the raw value is returned
                    try {
                        firmware = firmware.toUpperCase();
                        firmware = firmware.split("V")[1].substring(0, 5);
                        firmware = "V" + firmware;
                    } catch (Exception e) {
                        AppUtils.logDebugTrace("\u89e3\u6790\u51fa\u9519,\u76f4\u63a5\u539f\u503c\u8fd4\u56de");
                        e.getMessage();
                    }
                    info.put("FIRMARE_VERSION", firmware);
                    info.put("KEY_RESERVE_08", parsed.get("08"));
                    info.put("KEY_RESERVE_09", parsed.get("09"));
                    info.put("KEY_RESERVE_0A", parsed.get("0A"));
                    info.put("KEY_RESERVE_0B", parsed.get("0B"));
                    info.put("KEY_RESERVE_0C", reserve);
                    info.put("KEY_RESERVE_0D", parsed.get("0D"));
                    BleConfig.hasDeviceInfo = true;
                    if (TextUtils.isEmpty(reserve)) {
                        BleConfig.reserve0C = "";
                    } else {
                        BleConfig.reserve0C = reserve;
                    }
                }
            }
        }
        SwipeController.extraInfoMap = info;
        SwipeController.busy = false;
        Map<String, String> deviceInfo = SwipeController.extraInfoMap;
        if (deviceInfo != null) {
            deviceInfo.put("MacAddress", this.owner.address);
            SwipeController.eventHandler.sendEmptyMessage(1065);
        }
    }
}
