package app.firmware;

import app.blue.BlueManager;
import app.blue.BlueSendManager;
import app.blue.SwipeResultManager;
import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

public class SetMtCodeTask implements Runnable {

    public final String firstValue;
    public final String secondValue;

    public SetMtCodeTask(SwipeController controller, String first, String second) {
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public void run() {
        SwipeController.busy = true;
        AppUtils.logDebugTrace("----------setMTCode----------");
        BlueSendManager sendManager = BlueManager.commandChannel;
        AppUtils.logDebugTrace("----------setMTCode----------");
        sendManager.advanceState();
        sendManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u00f1', ' ', sendManager.state,
                AppUtils.hexStringToBytes(TlvUtils2.encodeTlv("01", AppUtils.bytesToHexString(this.firstValue.getBytes()))
                        + TlvUtils2.encodeTlv("02", AppUtils.bytesToHexString(this.secondValue.getBytes()))), '\u0003');
        StringBuilder builder = LogMessages.newBuilder("sendMsg::");
        LogMessages.logHex(sendManager.lastResponse, builder);
        byte[] raw = sendManager.sendOrder(sendManager.lastResponse);
        LogMessages.logHex(raw, LogMessages.newBuilder("receiveRes::"));
        AppUtils.logDebugTrace("----------DCSwipeResultManager setMTCode----------");
        byte[] response = BlueManager.resultManager.extractData(raw);
        SwipeController.retryFlag = LogMessages.isErrorCode(response, '\u00f1', ' ') ? false : SwipeResultManager.isSuccess(response);
        SwipeController.busy = false;
        SwipeController.eventHandler.sendEmptyMessage(1074);
    }
}
