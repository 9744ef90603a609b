package app.firmware;

import app.blue.BlueManager;
import app.blue.BlueSendManager;
import app.blue.SwipeResultManager;
import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

public class LoadMainKeyTask implements Runnable {
    public final String mainKey;

    public LoadMainKeyTask(SwipeController controller, String key) {
        this.mainKey = key;
    }

    @Override
    public void run() {
        SwipeController.busy = true;
        AppUtils.logDebugTrace("----------loadMainKey:----------");
        BlueSendManager sendManager = BlueManager.commandChannel;
        AppUtils.logDebugTrace("----------loadMainKey: ----------");
        sendManager.advanceState();
        sendManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001e', '\u0003', sendManager.state,
                AppUtils.hexStringToBytes(TlvUtils2.encodeTlv("01", this.mainKey)
                        + TlvUtils2.encodeTlv("02", AppUtils.bytesToHexString(AppUtils.stringToBytes("\u0001")))), '\u0003');
        StringBuilder builder = LogMessages.newBuilder("sendMsg::");
        LogMessages.logHex(sendManager.lastResponse, builder);
        byte[] raw = sendManager.sendOrder(sendManager.lastResponse);
        LogMessages.logHex(raw, LogMessages.newBuilder("receiveRes::"));
        AppUtils.logDebugTrace("----------DCSwipeResultManager loadMainKey----------");
        byte[] response = BlueManager.resultManager.extractData(raw);
        SwipeController.resultFlag = LogMessages.isErrorCode(response, '\u001e', '\u0003') ? false : SwipeResultManager.isSuccess(response);
        SwipeController.busy = false;
        SwipeController.eventHandler.sendEmptyMessage(1046);
    }
}
