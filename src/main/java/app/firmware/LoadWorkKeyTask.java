package app.firmware;

import android.text.TextUtils;

import app.blue.BlueManager;
import app.blue.BlueSendManager;
import app.blue.SwipeResultManager;
import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

public class LoadWorkKeyTask implements Runnable {
    public final String part1;
    public final String part2;
    public final String part3;

    public LoadWorkKeyTask(SwipeController controller, String first, String second, String third) {
        this.part1 = first;
        this.part2 = second;
        this.part3 = third;
    }

    @Override
    public void run() {
        SwipeController.busy = true;
        AppUtils.logDebugTrace("----------loadWorkKey:----------");
        BlueSendManager sendManager = BlueManager.commandChannel;
        AppUtils.logDebugTrace("----------loadWorkKey: ----------");
        sendManager.advanceState();
        sendManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001e', '\u0004', sendManager.state,
                AppUtils.hexStringToBytes((!TextUtils.isEmpty(this.part1) ? TlvUtils2.encodeTlv("01", this.part1) : "")
                        + (!TextUtils.isEmpty(this.part2) ? TlvUtils2.encodeTlv("02", this.part2) : "")
                        + (!TextUtils.isEmpty(this.part3) ? TlvUtils2.encodeTlv("03", this.part3) : "")), '\u0003');
        StringBuilder builder = LogMessages.newBuilder("sendMsg::");
        LogMessages.logHex(sendManager.lastResponse, builder);
        byte[] raw = sendManager.sendOrder(sendManager.lastResponse);
        LogMessages.logHex(raw, LogMessages.newBuilder("receiveRes::"));
        AppUtils.logDebugTrace("----------DCSwipeResultManager loadMainKey----------");
        byte[] response = BlueManager.resultManager.extractData(raw);
        SwipeController.resultFlag = LogMessages.isErrorCode(response, '\u001e', '\u0004') ? false : SwipeResultManager.isSuccess(response);
        SwipeController.busy = false;
        SwipeController.eventHandler.sendEmptyMessage(1047);
    }
}
