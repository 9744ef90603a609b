package app.blue;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.ble.BleSender;
import app.ble.gatt.BleGattClient;
import app.ble.gatt.BleScanner;
import app.bluetooth.receiver.BlueScanManager;
import app.bluetooth.BluetoothConnector;
import app.bluetooth.util.TlvUtils2;
import app.ble.config.BleConfig;
import app.firmware.ResultCallback;
import app.format.ResponseParser;
import app.format.StatusParser;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 单例模式
 */
public class BlueManager {

    public static volatile BlueManager instance;
    public static BleSender bleManager;
    public static BluetoothConnector legacyManager;
    public static BlueSendManager commandChannel;
    public static SwipeResultManager resultManager;
    public static ResultCallback callback;
    public static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public static boolean discovering = false;

    public List<DcBlueDevice> devices = new CopyOnWriteArrayList<DcBlueDevice>();
    public List<String> filters = null;
    public DcBlueDevice connectedDevice;
    public boolean connecting = false;
    public boolean connected = false;
    /** The outcome of the last connect attempt. */
    public boolean connectResult = false;


    public Map<String, Integer> startCardSwipe(int kbType, String password, int display, int timeout, Handler handler) {
        AppUtils.logDebugTrace("----------startCSwiper----------");

        Map<String, Integer> result = null;
        if (!connected) {
            handler.sendEmptyMessage(1003);
            return null;
        }

        BlueSendManager sender = commandChannel;
        AppUtils.logDebugTrace("----------startCSwiper,timeout:" + timeout + "----------");
        sender.advanceState();
        sender.lastResponse = StatusParser.buildCommandPacket(sender.state, kbType, password, display, timeout);
        LogMessages.appendEncodedBytes(sender.lastResponse, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendOrderWithTimeout(sender.lastResponse, timeout);
        LogMessages.appendEncodedBytes(response, LogMessages.newBuilderWith("receiveRes::"));

        AppUtils.logDebugTrace("----------DCSwipeResultManager startCSwiper----------");
        byte[] data = resultManager.extractData(response);
        HashMap<String, String> errDataMap = new HashMap<String, String>();
        if (TlvUtils2.parseResponse(errDataMap, data, 'Ñ', '!')) {
            SwipeResultManager.handleResultCode(errDataMap.get("0000"), handler);
        } else {
            Map<String, String> map = SwipeResultManager.decodeOnlineData(data, false, 1);
            if ("0001".equals(map.get("0000"))) {
                handler.sendEmptyMessage(1001);
            } else {
                result = StatusParser.parseStatus(map);
            }
        }
        return result;
    }

    public Map<String, String> sendPbocStandTransEmv(int applyType, String cardOption, Handler handler) {
        AppUtils.logDebugTrace("----------sendPBOCStandTransEMV----------");

        Map<String, String> result = null;
        if (!connected) {
            handler.sendEmptyMessage(1003);
            return null;
        }

        BlueSendManager sender = commandChannel;
        AppUtils.logDebugTrace("----------sendPBOCStandTransEMV----------");
        sender.advanceState();
        char index = sender.state;
        String tlvStr = ResponseParser.buildPayload(applyType, cardOption);
        AppUtils.logDebugTrace("tlvStr::" + tlvStr);
        sender.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001c', '\b', index,
                AppUtils.hexToBytes(TlvUtils2.encodeTlv("01", tlvStr)), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastResponse, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendOrder(sender.lastResponse);
        LogMessages.appendEncodedBytes(response, LogMessages.newBuilderWith("receiveRes::"));

        AppUtils.logDebugTrace("----------DCSwipeResultManager sendPBOCStandTrans----------");
        byte[] data = resultManager.extractData(response);
        HashMap<String, String> errDataMap = new HashMap<String, String>();
        if (TlvUtils2.parseResponse(errDataMap, data, '\u001c', '\b')) {
            SwipeResultManager.handleResultCode(errDataMap.get("0000"), handler);
        } else {
            Map<String, String> map = SwipeResultManager.decodeOnlineData(data, false, 2);
            if ("0001".equals(map.get("0000"))) {
                handler.sendEmptyMessage(1001);
            } else {
                result = ResponseParser.parseResponse(applyType, map, handler);
            }
        }
        return result;
    }

    public Map<String, String> sendPbocStandTrans(int applyType, String cardOption, Handler handler) {
        AppUtils.logDebugTrace("----------sendPBOCStandTrans----------");

        Map<String, String> result = null;
        if (!connected) {
            handler.sendEmptyMessage(1003);
            return null;
        }

        BlueSendManager sender = commandChannel;
        AppUtils.logDebugTrace("----------sendPBOCStandTrans----------");
        sender.advanceState();
        char index = sender.state;
        String tlvStr = ResponseParser.buildPayload(applyType, cardOption);
        AppUtils.logDebugTrace("tlvStr::" + tlvStr);
        sender.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001c', '\u0005', index,
                AppUtils.hexToBytes(TlvUtils2.encodeTlv("01", tlvStr)), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastResponse, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendOrder(sender.lastResponse);
        LogMessages.appendEncodedBytes(response, LogMessages.newBuilderWith("receiveRes::"));

        AppUtils.logDebugTrace("----------DCSwipeResultManager sendPBOCStandTrans----------");
        byte[] data = resultManager.extractData(response);
        HashMap<String, String> errDataMap = new HashMap<String, String>();
        if (TlvUtils2.parseResponse(errDataMap, data, '\u001c', '\u0005')) {
            SwipeResultManager.handleResultCode(errDataMap.get("0000"), handler);
        } else {
            Map<String, String> map = SwipeResultManager.decodeOnlineData(data, false, 2);
            if ("0001".equals(map.get("0000"))) {
                handler.sendEmptyMessage(1001);
            } else {
                result = ResponseParser.parseResponse(applyType, map, handler);
            }
        }
        return result;
    }

    /**
     * 发送二进制文件
     */
    public int sendBinData(String remoteData) {
        AppUtils.logDebugTrace("----------sendBinData1F03:----------");

        BlueSendManager sender = commandChannel;
        sender.advanceState();
        sender.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001f', '\u0003', sender.state,
                AppUtils.hexToBytes(TlvUtils2.encodeTlv("01", remoteData)), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastResponse, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendOrderChunked(sender.lastResponse, 0);
        LogMessages.appendEncodedBytes(response, LogMessages.newBuilderWith("receiveRes::"));

        AppUtils.logDebugTrace("----------DCSwipeResultManager sendBinData1F03----------");
        byte[] data = resultManager.extractData(response);
        if (!LogMessages.isErrorFrame(data, '\u001f', '\u0003') && data != null && data.length > 5) {
            byte firstDigit = data[4];
            byte secondDigit = data[5];
            if (firstDigit == 48 && secondDigit == 48) {
                return 0;
            }
            if (firstDigit == 48 && secondDigit == 69) {
                return 1;
            }
        }
        return 2;
    }

    /**
     * 获取卡号
     */
    public Map<String, String> getCardNumber(Handler handler) {
        AppUtils.logDebugTrace("----------getCardNumber----------");

        if (!connected) {
            handler.sendEmptyMessage(1003);
            return null;
        }

        BlueSendManager sender = commandChannel;
        AppUtils.logDebugTrace("----------getCardNumber----------");
        sender.advanceState();
        char index = sender.state;
        String content = LogMessages.concat(TlvUtils2.encodeTlv("01", "06"),
                TlvUtils2.encodeTlv("02", "00000000ffffff000000"));
        AppUtils.logDebugTrace("发送前组装的数据::" + content);
        sender.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u00d1', '"', index,
                AppUtils.hexToBytes(content), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastResponse, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendOrder(sender.lastResponse);
        LogMessages.appendEncodedBytes(response, LogMessages.newBuilderWith("receiveRes::"));

        AppUtils.logDebugTrace("----------DCSwipeResultManager getCardNumber----------");
        byte[] data = resultManager.extractData(response);
        HashMap<String, String> errDataMap = new HashMap<String, String>();
        if (TlvUtils2.parseResponse(errDataMap, data, '\u00d1', '"')) {
            SwipeResultManager.handleResultCode(errDataMap.get("0000"), handler);
        } else {
            Map<String, String> map = SwipeResultManager.decodeOnlineData(data, false, 2);
            String state = map.get("0000");
            Map<String, String> resultMap;
            if ("0001".equals(state)){
                handler.sendEmptyMessage(1001);
            }else {
                resultMap = new HashMap<>();
                String statusCode = map.get("01");
                if (statusCode != null && !"00".equals(statusCode)) {
                    handler.sendEmptyMessage(1002);
                    return null;
                }else {
                    String random = map.get("04");
                    if (random != null)
                        resultMap.put("RANDOM", random);

                    String cardNumber = map.get("05");
                    if (cardNumber != null)
                        resultMap.put("CARDNUMBER", cardNumber.replaceAll("F", ""));

                    String expired = map.get("06");
                    if (expired != null) {
                        expired = expired.length() > 4 ? expired.substring(0, 4) : expired;
                        resultMap.put("EXPIRED", expired);
                    }else{
                        resultMap.put("EXPIRED", "00");
                    }

                    String track2Length = map.get("08");
                    if (track2Length != null) {
                        if ("00".equals(track2Length) || "FF".equals(track2Length)) {
                            handler.sendEmptyMessage(1004);
                            return null;
                        }
                        resultMap.put("TRACK2LENGTH",
                                !TextUtils.isEmpty(track2Length) ? new BigInteger(track2Length, 16).toString(10) : "");
                    }

                    String track2ISencryption = map.get("0D");
                    resultMap.put("TRACK2ISencryption",
                            !TextUtils.isEmpty(track2ISencryption) && !"30".equals(track2ISencryption) ? "1" : "0");
                    String track2 = map.get("0A");
                    if (track2 != null && track2.length() > 2) {
                        resultMap.put("TRACK2", track2);
                    }

                    String track3 = map.get("0B");
                    if (track3 != null && track3.length() > 0) {
                        resultMap.put("TRACK3", track3);
                        resultMap.put("TRACK3LENGTH", String.valueOf(track3.length()));
                    } else {
                        AppUtils.logDebugTrace("3磁道数据为空");
                    }
                }

                return resultMap;
            }
        }
        return null;
    }

    public void stopDiscovery() {
        AppUtils.logDebugTrace("----------stopDiscovery----------");
        if (!BleConfig.bleSupported)
            BlueManager.legacyManager.bluetoothHelper.scanClassic(false);
        else
            BlueManager.bleManager.stateTracker.scanBle(false, -1);

        BlueManager.discovering = false;
        callback.onScanResult(0, null, null);
    }

    public static BlueManager getInstance(Context ctx, ResultCallback mCallback){
        WeakReference<Context> mCtx = new WeakReference<>(ctx);
        AppUtils.logErrorTrace("createBlueManager,mCtx="+ctx);
        if (instance == null){
            // 添加锁
            synchronized (BlueSendManager.class){
                if (instance == null){
                    AppUtils.logDebugTrace("dcBlueManager is null...");
                    instance = new BlueManager();
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("initSDK isCurrentBLE::").append(BleConfig.isCurrentBle).toString());
                    if (BleConfig.bleSupported){
                        bleManager = BleSender.getInstance();
                        bleManager.init(mCtx.get());
                    }

                    legacyManager = BluetoothConnector.getInstance();

                    legacyManager.init(mCtx.get());
                    // the scanners fill this manager's device list
                    BlueScanManager.scanController = new BlueManagerRef(instance);
                    BleScanner.manager = new BlueManagerAdapter(instance);
                }
            }
        }
        commandChannel = BlueSendManager.getInstance(ctx);
        resultManager = SwipeResultManager.getInstance();
        callback = mCallback;
        AppUtils.logDebugTrace(LogMessages.newBuilderWith("dcBlueManager is returned...").append(instance).toString());
        return instance;
    }




    public static boolean matchesFilter(BlueManager manager, String name) {
        if (manager.filters != null)
            for (int i = 0; i < manager.filters.size(); i++) {
                if (name.contains(manager.filters.get(i))) {
                    return true;
                }
            }
        else {
        	return true;
        }
        return false;
    }

    public static boolean isNewDevice(BlueManager manager, String address) {
        for (DcBlueDevice device : manager.devices)
            if (address.equalsIgnoreCase(device.getAddress())) {
            	return false;
            }
        return true;
    }


    public List<DcBlueDevice> getDeviceList() {
        return devices;
    }

    public boolean isConnected() {
        return connected;
    }

    public void stopScan() {
        stopDiscovery();
    }

    /**
     * Connects to the reader at address on a worker thread (BLE or classic as configured) and
     * reports the outcome to the callback; a connect already under way is left to finish.
     */
    public void startConnect(final String address, final Handler handler, final long timeoutMillis) {
        if (connecting) {
            return;
        }
        if (adapter == null || !adapter.isEnabled()) {
            handler.sendEmptyMessage(2003);
            return;
        }
        connecting = true;
        connectResult = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                new ConnectTask(BlueManager.this, address, timeoutMillis).run();
                if (!(BleConfig.isCurrentBle && BleConfig.bleSupported)) {
                    connectResult = legacyManager.connectHelper.connected;
                    connected = connectResult;
                    connectedDevice = connectResult ? legacyManager.connectHelper.connectedDevice : null;
                    callback.onConnectStateChanged(connectResult ? 1 : 0, connectedDevice);
                }
            }
        }).start();
    }

    /** Drops the link to the reader. */
    public void disconnect() {
        if (BleConfig.isCurrentBle && BleConfig.bleSupported && bleManager != null) {
            BleGattClient.closeGatt(bleManager.connection);
        } else if (legacyManager != null) {
            legacyManager.connectHelper.connectionManager.disconnect();
            legacyManager.connectHelper.connected = false;
        }
        connected = false;
    }

    /** Asks the reader for its device information (command F1/01). */
    public byte[] getDeviceInfoData() {
        return commandChannel.getDeviceInfo();
    }

    /** Asks the reader for its field 59 data (command 80/21). */
    public byte[] get59String() {
        BlueSendManager sender = commandChannel;
        sender.advanceState();
        sender.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u0080', '!', sender.state, null, '\u0003');
        return sender.sendOrder(sender.lastResponse);
    }
}
