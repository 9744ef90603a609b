package app.pos.swipe;

import android.app.Application;

import android.text.TextUtils;
import app.device.ipc.ble.BleLogUtil;
import app.pos.util.FrameBuilder;
import app.pay.presenter.PosSwipeController.SwipeListener;
import app.pos.bluetooth.ConnectTask;
import app.pos.bluetooth.PosBlueManager;

/**
 * 面向蓝牙 POS 的刷卡控制器。
 * 负责蓝牙连接、启动刷卡以及工作密钥导入。
 */
public class CSwipeController implements DeviceCallback {

    public static DeviceCallback instance = null;

    /**
     * 刷卡业务流程的接口方法、相关数据的存储和业务回调处理
     */
    public PosSwipeController controller;

    public static DeviceCallback getInstance(Application context) {
        if (instance == null) {
            instance = new CSwipeController(context);
        }
        return instance;
    }

    public CSwipeController(Application context) {
        controller = new PosSwipeController(context);
    }

    /**
     * 连接蓝牙设备
     *
     * @param blueMac 蓝牙设备的MAC地址信息字符串
     * @param timeout 连接超时时间，单位秒
     */
    public void connectDevice(String blueMac, long timeout) {
        BleLogUtil.debug("POSCSwipeController", "enter connectDevice ......");
        if (!controller.bluetoothAdapter.isEnabled()) {
            ((SwipeListener) controller.callback).onError(2003);
        } else {
            PosBlueManager blueManager = controller.blueManager;
            long timeoutMillis = timeout * 1000L;
            BleLogUtil.debug("POSBlueManager", "link begin" + blueMac);
            if (blueManager.connected) {
                blueManager.disconnect();
            }
            blueManager.connected = false;
            if (!blueManager.pending) {
                blueManager.pending = true;
                BleLogUtil.debug("POSBlueManager", "开始连接>>>addStr::" + blueMac);
                new Thread(new ConnectTask(blueManager, blueMac, timeoutMillis)).start();
            }
        }
    }

    /**
     * 刷卡指令通用请求接口
     *
     * @param type    刷卡类型，2、3 原样使用，其他值按 4 处理
     * @param track   为空时使用 "0.01"
     * @param timeout 刷卡的时间，超过时间刷卡失败
     */
    public void startSwipe(int type, String track, long timeout) {
        controller.cancelled = false;
        BleLogUtil.debug("POSCSwipeController", "enter startSwipe ......");
        if (type == 2) {
            controller.status = 2;
        } else if (type == 3) {
            controller.status = 3;
        } else {
            controller.status = 4;
        }
        if (!controller.isBusy()) {
            if (track != null && !"".equals(track)) {
                controller.track = track;
            } else {
                controller.track = "0.01";
            }
            controller.busy = true;
            new Thread(new SwipeTask(controller, timeout, type)).start();
        }
    }

    /**
     * 导入工作密钥的接口，非空参数分别以标签 01、02、03 发送
     *
     * @return 返回导入状态：true导入成功、false导入失败
     */
    public boolean importWKey(String pinBlockType, String mainKey, String pinBlock) {
        BleLogUtil.debug("POSCSwipeController", "enter importWKey ......");
        boolean busy = controller.isBusy();
        boolean result = false;
        if (!busy) {
            controller.busy = true;
            if (pinBlockType == null) {
                pinBlockType = "";
            }
            if (mainKey == null) {
                mainKey = "";
            }
            if (pinBlock == null) {
                pinBlock = "";
            }
            PosBlueManager blueManager = controller.blueManager;
            if (blueManager.connected) {
                blueManager.prepareSend();
                blueManager.lastCommand = FrameBuilder.build('\u0002', '\u0082', '\u0001',
                        BleLogUtil.formatHex((!TextUtils.isEmpty(pinBlockType) ? blueManager.buildTlv("01", pinBlockType) : "")
                        + (!TextUtils.isEmpty(mainKey) ? blueManager.buildTlv("02", mainKey) : "")
                        + (!TextUtils.isEmpty(pinBlock) ? blueManager.buildTlv("03", pinBlock) : "")),
                        '\u0003');
                BleLogUtil.debug("POSBlueManager", "send::" + blueManager.lastCommand);
                byte[] response = blueManager.sendCommand(blueManager.lastCommand, 0);
                BleLogUtil.debug("POSBlueManager", "receiveRes::" + BleLogUtil.bytesToHex(response));
                result = blueManager.checkResponse(response, '\u0082', '\u0001');
            }
            controller.busy = false;
        }
        return result;
    }

}
