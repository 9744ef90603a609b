package app.blue;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.ble.BleSender;
import app.bluetooth.BluetoothConnector;
import app.bluetooth.util.TlvUtils2;
import app.callback.BlueCallback;
import app.config.BleConfig;
import app.firmware.ResultCallback;
import app.format.PbocCommandFormat;
import app.format.SwipeCommandFormat;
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
    public static BlueCallback callback;
    public static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public static boolean discovering = false;

    public List<DcBlueDevice> devices = new CopyOnWriteArrayList<DcBlueDevice>();
    public List<String> filters = null;
    public DcBlueDevice connectedDevice;
    public boolean connecting = false;
    public boolean connected = false;


    public Map<String, Integer> startCardSwipe(int kbType, String password, int display, int timeout, Handler handler) {
        AppUtils.logDebugTrace("----------startCSwiper----------");

        Map<String, Integer> result = null;
        if (!connected) {
            handler.sendEmptyMessage(1003);
            return null;
        }

        BlueSendManager sender = commandChannel;
        AppUtils.logDebugTrace("----------startCSwiper,timeout:" + timeout + "----------");
        sender.prepareCommand();
        sender.lastCommand = SwipeCommandFormat.buildSwipeCommand(sender.packetIndex, kbType, password, display, timeout);
        LogMessages.appendEncodedBytes(sender.lastCommand, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendWithTimeout(sender.lastCommand, timeout);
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
                result = SwipeCommandFormat.parseSwipeResult(map);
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
        sender.prepareCommand();
        char index = sender.packetIndex;
        String tlvStr = PbocCommandFormat.buildTlv(applyType, cardOption);
        AppUtils.logDebugTrace("tlvStr::" + tlvStr);
        sender.lastCommand = TlvUtils2.buildFrame('L', 'K', '/', '\u001c', '\b', index,
                AppUtils.hexToBytes(TlvUtils2.formatTlv("01", tlvStr)), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastCommand, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.send(sender.lastCommand);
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
                result = PbocCommandFormat.parseTransResult(applyType, map, handler);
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
        sender.prepareCommand();
        char index = sender.packetIndex;
        String tlvStr = PbocCommandFormat.buildTlv(applyType, cardOption);
        AppUtils.logDebugTrace("tlvStr::" + tlvStr);
        sender.lastCommand = TlvUtils2.buildFrame('L', 'K', '/', '\u001c', '\u0005', index,
                AppUtils.hexToBytes(TlvUtils2.formatTlv("01", tlvStr)), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastCommand, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.send(sender.lastCommand);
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
                result = PbocCommandFormat.parseTransResult(applyType, map, handler);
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
        sender.prepareCommand();
        sender.lastCommand = TlvUtils2.buildFrame('L', 'K', '/', '\u001f', '\u0003', sender.packetIndex,
                AppUtils.hexToBytes(TlvUtils2.formatTlv("01", remoteData)), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastCommand, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.sendBinary(sender.lastCommand, 0);
        LogMessages.appendEncodedBytes(response, LogMessages.newBuilderWith("receiveRes::"));

        AppUtils.logDebugTrace("----------DCSwipeResultManager sendBinData1F03----------");
        byte[] data = resultManager.extractData(response);
        if (!LogMessages.isErrorFrame(data, '\u001f', '\u0003') && data != null && data.length > 5) {
            byte r1 = data[4];
            byte r2 = data[5];
            if (r1 == 48 && r2 == 48) {
                return 0;
            }
            if (r1 == 48 && r2 == 69) {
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
        sender.prepareCommand();
        char index = sender.packetIndex;
        String content = LogMessages.concat(TlvUtils2.formatTlv("01", "06"),
                TlvUtils2.formatTlv("02", "00000000ffffff000000"));
        AppUtils.logDebugTrace("发送前组装的数据::" + content);
        sender.lastCommand = TlvUtils2.buildFrame('L', 'K', '/', '\u00d1', '"', index,
                AppUtils.hexToBytes(content), '\u0003');
        LogMessages.appendEncodedBytes(sender.lastCommand, LogMessages.newBuilderWith("sendMsg::"));
        byte[] response = sender.send(sender.lastCommand);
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
            BlueManager.legacyManager.discovery.scan(false);
        else
            BlueManager.bleManager.scanner.scanBle(false, -1);

        BlueManager.discovering = false;
        ((ResultCallback) callback).onScanResult(0, null, null);
    }

    public static BlueManager getInstance(Context ctx, BlueCallback mCallback){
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

}
