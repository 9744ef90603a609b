package app.pos.swipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.device.ipc.ble.BleLogUtil;
import app.pos.util.FrameBuilder;
import app.pos.bluetooth.ConnectInfo;
import app.pos.bluetooth.PosBlueManager;

/**
 * 在后台线程中获取 PIN BLOCK，结果写入 resMap 后通知主线程。
 */
public class PinBlockTask implements Runnable {
    public final PosSwipeController controller;
    public final int mode;
    public final int keyIndex;

    public PinBlockTask(PosSwipeController controller, int mode, int keyIndex) {
        this.controller = controller;
        this.mode = mode;
        this.keyIndex = keyIndex;
    }

    @Override
    public void run() {
        PosBlueManager blueManager = controller.blueManager;
        if (blueManager == null) {
            BleLogUtil.error("POSCSwipeController", "startCSwipe... m_blueManager is null");
            return;
        }
        int status = controller.status;
        String track = controller.track;
        BleLogUtil.debug("POSBlueManager", "getPinBlock...");
        HashMap<String, String> res = new HashMap<>();
        if (!blueManager.connected) {
            res.put("0000", "0004");
        } else {
            blueManager.prepareSend();
            int modeFlag = mode == 1 ? 1 : 0;
            int skipAmount = status != 2 ? 1 : 0;
            // 状态不为 2 时金额字段以全 0 发送
            String amount = skipAmount == 1 ? "000000000000" : BleLogUtil.formatAmount(track);
            blueManager.lastCommand = FrameBuilder.build('\u0002', '\u0082', '\u0003',
                    BleLogUtil.formatHex(blueManager.buildTlv("01",
                    BleLogUtil.bytesToHex(BleLogUtil.toBytes(String.valueOf((char) keyIndex))))
                    + blueManager.buildTlv("02", BleLogUtil.bytesToHex(BleLogUtil.toBytes(String.valueOf((char) modeFlag))))
                    + blueManager.buildTlv("03", BleLogUtil.bytesToHex(BleLogUtil.toBytes(String.valueOf((char) skipAmount))))
                    + blueManager.buildTlv("04", amount)), '\u0003');
            BleLogUtil.debug("POSBlueManager", "send::" + blueManager.lastCommand);
            byte[] response = blueManager.sendCommand(blueManager.lastCommand, keyIndex);
            BleLogUtil.debug("POSBlueManager", "receiveRes::" + BleLogUtil.bytesToHex(response));
            if (!blueManager.handleError(res, response, '\u0082', '\u0003')) {
                // 应答第 2、3 字节为 "00" 表示成功
                if (response.length > 5 && response[1] == 48 && response[2] == 48) {
                    res.put("0000", "0000");
                    ArrayList<ConnectInfo> list = BleLogUtil.parseTlvList(blueManager.extractData(response));
                    if (list == null) {
                        res.put("0000", "0001");
                    } else {
                        Map<String, String> values = blueManager.toResultMap(list, 2);
                        if (values == null) {
                            res.put("0000", "0001");
                        } else {
                            res.putAll(values);
                        }
                    }
                } else {
                    res.put("0000", "0001");
                }
            }
        }
        controller.resMap = res;
        controller.mainHandler.sendEmptyMessage(1032);
    }
}
