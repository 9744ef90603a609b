package app.firmware;

import android.os.Handler;

import app.blue.BlueManager;
import app.blue.BlueSendManager;
import app.blue.SwipeResultManager;
import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.util.HashMap;
import java.util.Map;

public class PinBlockTask implements Runnable {
    public final SwipeController facade;
    public final int mode;

    public PinBlockTask(SwipeController facade, int mode) {
        this.facade = facade;
        this.mode = mode;
    }

    @Override
    public void run() {
        int sepIndicator = facade.separator == '\u0001' ? 1 : 0;
        SwipeController.busy = true;
        BlueManager blueManager = SwipeController.blueManager;
        SwipeController facade = this.facade;
        int state = facade.state;
        String deviceInfo = facade.deviceInfo;
        int mode = this.mode;
        Handler handler = SwipeController.uiHandler;
        String pinBlock = null;
        AppUtils.log("----------getPinBlock27----------");
        if (!blueManager.connected) {
            handler.sendEmptyMessage(1003);
        } else {
            BlueSendManager sendManager = BlueManager.commandChannel;
            AppUtils.log("----------getPinBlock84----------");
            sendManager.advanceState();
            char serialNo = sendManager.state;
            int sepFlag = sepIndicator == 1 ? 1 : 0;
            int noPanFlag;
            if (state == 2) {
                noPanFlag = 0;
            } else {
                noPanFlag = 1;
            }
            String panField = noPanFlag == 1 ? "000000000000" : AppUtils.formatValue(deviceInfo);
            sendManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001e', '!', serialNo,
                    AppUtils.hexToBytes(TlvUtils2.encodeTlv("01", AppUtils.toHexString(AppUtils.stringToBytes(LogMessages.builder("").append((char) mode).toString())))
                    + TlvUtils2.encodeTlv("02", AppUtils.toHexString(AppUtils.stringToBytes(LogMessages.builder("").append((char) sepFlag).toString())))
                    + TlvUtils2.encodeTlv("03", AppUtils.toHexString(AppUtils.stringToBytes(LogMessages.builder("").append((char) noPanFlag).toString())))
                    + TlvUtils2.encodeTlv("04", panField)), '\u0003');
            StringBuilder builder = LogMessages.builder("sendMsg::");
            LogMessages.appendAndLog(sendManager.lastResponse, builder);
            byte[] response = sendManager.sendOrder(sendManager.lastResponse);
            LogMessages.appendAndLog(response, LogMessages.builder("receiveRes::"));
            SwipeResultManager resultManager = BlueManager.resultManager;
            AppUtils.log("----------DCSwipeResultManager getPinBlock84----------");
            byte[] result = resultManager.extractData(response);
            HashMap<String, String> errorMap = new HashMap<>();
            if (TlvUtils2.parseResponse(errorMap, result, '\u001e', '!')) {
                SwipeResultManager.handleResultCode(errorMap.get("0000"), handler);
            } else {
                Map<String, String> resultMap = SwipeResultManager.decodeOnlineData(result, false, 2);
                boolean equals = "0001".equals(resultMap.get("0000"));
                int errorCode = 1001;
                if (equals) {
                    handler.sendEmptyMessage(1001);
                } else {
                    AppUtils.log("dealGetpin27...");
                    String status = resultMap.get("01");
                    if (status != null) {
                        if (status.equals("00")) {
                            errorCode = 1077;
                            handler.sendEmptyMessage(errorCode);
                        } else {
                            String value = resultMap.get("02");
                            if (value != null) {
                                pinBlock = value;
                            } else {
                                handler.sendEmptyMessage(errorCode);
                            }
                        }
                    }
                }
            }
        }
        SwipeController.altDataString = pinBlock;
        SwipeController.busy = false;
        if (SwipeController.altDataString != null) {
            SwipeController.eventHandler.sendEmptyMessage(1032);
        }
    }
}
