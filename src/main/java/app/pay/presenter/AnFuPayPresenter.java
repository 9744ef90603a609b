package app.pay.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.common.util.helper.CommonHelper;
import app.ble.gatt2.BlueManager;
import bluetooth.swiper.SwiperCallback;
import bluetooth.swiper.SwiperController;
import app.pay.net.contract.PayCallbackA;
import app.util3.DateUtils;
import app.util3.Logger;
import app.pay.password.DeviceConnectCallback;
import app.pay.password.PayCallback;
import lib.support.DeviceUtils;

import com.landicorp.robert.comm.api.DeviceInfo;
import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

import java.text.ParseException;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

public class AnFuPayPresenter extends PayPresenter implements PayCallbackA {
    public String terminalSn = "";
    public String ksn = "";
    public String initValue = "";
    public boolean skipVerify = false;
    public String expiryDate = "";
    /** The reader picked on the device screen, and the channel it pays on (its binding sends both). */
    public String deviceIdentifier = "";
    public String busChannelId = "";


    public DeviceConnectCallback view = null;
    public Context context;
    public String tag = "AnFuPayPresenterImpl";
    /** The link events are handled on this thread, as reading the reader's information blocks. */
    public HandlerThread exchangeThread = new HandlerThread(tag);
    {
        exchangeThread.start();
    }
    public Handler handler = new Handler(exchangeThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {        //连接成功
                    view.showNotice(111111, "连接成功");
                    // 读取终端信息，解析出 KSN 后通知界面
                    SwiperController controller = cswiperController;
                    DeviceUtils.logDebug("CAFSwiperController", "enter getDeviceInfo ......");
                    BlueManager blueManager = controller.blueManager;
                    if (!blueManager.connected) {
                        Logger.log(tag, "onWaitingForDevice....");
                        break;
                    }
                    if (controller.busy) {
                        controller.callback.onError(1008);
                        break;
                    }
                    controller.busy = true;
                    DeviceUtils.logDebug("BlueManager", "getDeviceInfo...");
                    Map<String, String> response = new HashMap<>();
                    if (!blueManager.connected) {
                        response.put("0000", "0004");
                    } else {
                        blueManager.resetResponse();
                        blueManager.lastCommand = DeviceUtils.buildFrame('A', 'F', '/', '\u00f1', '\u0001', blueManager.sequence, null, '\u0003');
                        StringBuilder builder = new StringBuilder("sendMsg::");
                        CommonHelper.appendAndLog(blueManager.lastCommand, builder, "BlueManager");
                        byte[] received = blueManager.sendAndReceive(blueManager.lastCommand, 0);
                        CommonHelper.appendAndLog(received, new StringBuilder("receiveRes::"), "BlueManager");
                        if (received == null) {
                            response.put("0000", "0001");
                        } else if (received.length == 2 && received[0] == 48 && received[1] == 55) {
                            response.put("0000", "0002");
                        } else if (received.length > 5) {
                            byte statusHigh = received[4];
                            byte statusLow = received[5];
                            if (statusHigh == 48 && statusLow == 48) {
                                response.put("0000", "0000");
                                int payloadLength = received.length - 6;
                                byte[] payload = new byte[payloadLength];
                                System.arraycopy(received, 6, payload, 0, payloadLength);
                                Map<String, String> fields = blueManager.parseTlv(DeviceUtils.toHexString(payload), 1);
                                String ksnField = fields.get("06");
                                int length = ksnField.length();
                                StringBuffer buffer = new StringBuffer();
                                for (int i = 0; i < length; i++) {
                                    char charAt = ksnField.charAt(i);
                                    if (charAt != '\u00ff') {
                                        buffer.append("" + charAt);
                                    }
                                }
                                fields.put("06", buffer.toString());
                                response.putAll(fields);
                            } else if (statusHigh == 48 && statusLow == 55) {
                                response.put("0000", "0002");
                            } else {
                                response.put("0000", "0001");
                            }
                        } else {
                            response.put("0000", "0001");
                        }
                    }
                    controller.busy = false;
                    String status = response.get("0000");
                    if ("0001".equals(status)) {
                        controller.callback.onError(1001);
                        break;
                    }
                    if ("0002".equals(status)) {
                        controller.callback.onTimeout();
                        break;
                    }
                    Map<String, String> deviceInfo = new HashMap<>();
                    deviceInfo.put("TERMINALSN", response.get("01"));
                    deviceInfo.put("INIT", response.get("02"));
                    deviceInfo.put("KSN", response.get("06"));
                    String sn = deviceInfo.get("TERMINALSN");
                    ksn = deviceInfo.get("KSN");
                    if (!TextUtils.isEmpty(expiryDate) && !expiryDate.equals("")) {
                        try {
                            if (DateUtils.isValidDate(expiryDate)) {
                                if (skipVerify) {
                                    view.setLoading(false);
                                    break;
                                }
                                view.showDeviceStatus(ksn, deviceIdentifier, busChannelId);
                                break;
                            }
                            view.showDeviceStatus(ksn, deviceIdentifier, busChannelId);
                            break;
                        } catch (ParseException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    view.showDeviceStatus(ksn, deviceIdentifier, busChannelId);
                    break;
                }

                case 1004:        //断开连接
                    view.showNotice(111111, "已断开连接");
                    break;

                case 1003:       //未连接设备
                    view.showNotice(111111, "未连接设备");
                    break;

                case 1002:        //连接失败
                    view.showNotice(111111, "连接失败");
                    break;

                default:
                    break;
            }
        }
    };
    public SwiperCallback swipeCallback = new SwiperCallback() {
        @Override
        public void onError(int errorCode) {
            Logger.log(tag, "onError....");
        }

        @Override
        public void onTimeout() {
            Logger.log(tag, "onTimeout....");
        }

        // the controller's link events go to this presenter's handler under the same codes
        @Override
        public void onDeviceConnected() {
            handler.sendEmptyMessage(1001);
        }

        @Override
        public void onDeviceConnectedFailed() {
            handler.sendEmptyMessage(1002);
        }

        @Override
        public void onWaitingForDevice() {
            handler.sendEmptyMessage(1003);
        }

        @Override
        public void onDeviceDisconnected() {
            handler.sendEmptyMessage(1004);
        }

        // each reader a scan found is offered to the screen
        @Override
        public void onScannedDevices(List<AFBleDevice> devices) {
            for (AFBleDevice device : devices) {
                view.onDeviceFound(new DeviceInfo(device.getDeviceName(), device.getAddress()));
            }
        }

    };
    public SwiperController cswiperController = null;

    public AnFuPayPresenter(PayCallback baseView) {
        super(baseView);
        this.view = (DeviceConnectCallback) baseView;
        this.context = (Context) baseView;
        cswiperController = new SwiperController(context, swipeCallback);
    }
}
