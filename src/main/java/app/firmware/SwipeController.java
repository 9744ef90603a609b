/*
 * Wraps a single shared Bluetooth card-reader manager and turns its connection and scan callbacks
 * into numbered messages posted to two main-looper handlers, which pass them on to the static
 * swipe listener. The constructor builds the manager only once per process. Its callback answers a
 * dropped connection with a single reconnect, and while that retry is pending, a scan event that
 * lists the saved address starts another connect. connectDevice reads the target's advertising
 * record to choose the auto-reconnect and auto-switch flags before it starts connecting. The
 * request methods set the shared busy flag, call the manager synchronously, decode the reply and
 * clear busy, and checkConnected decides whether a request may start.
 */
package app.firmware;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.util.AppUtils;
import app.util2.LogMessages;
import app.bluetooth.util.TlvUtils2;
import app.blue.BlueManager;
import app.blue.BlueSendManager;
import app.blue.SwipeResultManager;
import app.model.ScanRecordEntry;
import app.ble.config.BleConfig;
import device.tasks.callback.SwiperController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 刷卡请求对象
 */
public class SwipeController {
    public static List<DcBlueDevice> deviceList = new CopyOnWriteArrayList<>();// 蓝牙设备列表
    public static BlueManager blueManager = null;// 蓝牙设备管理
    /**
     * Saved by connectDevice so the retry paths in the connection and scan callbacks can reuse the
     * same address and timeout.
     */
    public String address ;// 当前连接设备的MAC地址
    public long timeoutSeconds ; // 连接超时时间（秒）
    /**
     * Every listener-bound event in both handlers is checked against null first, so events that
     * arrive while this is unset are logged and dropped.
     */
    public static SwiperController swipeListener;
    public static DcBlueDevice scannedDevice;// 扫到的设备
    public int deviceType;
    public static BluetoothDevice connectedDevice;
    /**
     * Handed to the listener's onTransaction by EventHandler case 1065; resetState leaves it
     * alone.
     */
    public static Map<String,String> extraInfoMap = null;
    /**
     * Set around the synchronous manager calls in get59String and getDeviceInfoData. Most
     * EventHandler cases and UiHandler error reports clear it, and checkConnected refuses requests
     * while it is set.
     */
    public static boolean busy = false;
    /**
     * Only ever 0 or 1 here: the disconnect callback raises it to 1 for a single retry, and it
     * returns to 0 on any other connection state or on scan state 2 while a retry is pending.
     */
    public static int reconnectTimes = 0;//重连次数
    /**
     * Together with the next four fields, this is read only by EventHandler cases (1046/1047,
     * 1074, 1049, 1032, 1073/1075) and cleared by resetState.
     */
    public static boolean resultFlag = false;
    public static boolean retryFlag = false;
    public static String dataString = "";
    public static String altDataString = "";
    public static Map<String,String> infoMap = null;
    /**
     * When set, the next 1004 message skips the listener's stopScan call; that case clears it
     * again, so one setting covers one message.
     */
    public static boolean suppressFlag = false;
    /**
     * Both handlers are bound to the main looper, so every listener call runs on the main thread
     * whichever thread posted the message.
     */
    public static Handler eventHandler= new EventHandler();
    public static Handler uiHandler= new UiHandler();
    public String deviceInfo = "";
    /** The swipe's mode (2 swipe, 3 chip, 4 contactless), as the swipe task sends it. */
    public int state;
    /** Set once a key import has finished. */
    public static boolean keyImportFinished = false;
    public char separator = 0;
    /**
     * Reconnecting is allowed unless BleConfig.manualMode is set, and that choice is written to
     * BleConfig on every construction. The manager and its callback are created only while
     * blueManager is still null, so later instances share the first callback, which reads address
     * and timeoutSeconds of the instance that built it and calls that instance's connectDevice.
     */
    public SwipeController(Context context){
        new ArrayList<>();
        boolean reconnectAllowed=true;
        AppUtils.logErrorTrace("DCSwipeCtrl,context=" + context);
        if(BleConfig.manualMode){
            reconnectAllowed=false;
        }
        BleConfig.reconnectAllowed=reconnectAllowed;
        if(blueManager == null) {
            AppUtils.logDebugTrace("create mBlueManager");
            blueManager = BlueManager.getInstance(context,new ResultCallback() {
                // Connection state 0 starts a single retry when none is pending and BleConfig
                // allows both reconnecting and auto-switching; otherwise it resets the count and
                // posts 1002. State 1 posts 1001 and any other state posts 1004, and both of these
                // reset the count.
                @Override
                public void onConnectionState(int state, DcBlueDevice device) {
                    boolean autoReconnect = true;
                    AppUtils.logDebugTrace("con state::" + state +",mBlueReconnectTimes::"+ reconnectTimes +""+ BleConfig.reconnectAllowed +",isSupportAutoSwitch::"+ BleConfig.supportAutoSwitch);
                    if(state == 0){
                        if(reconnectTimes == 0 && BleConfig.reconnectAllowed && BleConfig.supportAutoSwitch){
                            AppUtils.logDebugTrace("");
                            // The retry inverts BleConfig.autoReconnect before reconnecting: true
                            // becomes false and false becomes true.
                            if(BleConfig.autoReconnect){
                                autoReconnect = false;
                            }
                            setAutoReconnect(autoReconnect);
                            reconnectTimes++;
                            AppUtils.logDebugTrace("");
                            // The 10 is in seconds and connectDevice multiplies it to 10000 ms. It
                            // also overwrites timeoutSeconds, so a later scan-triggered reconnect
                            // during this retry waits 10 seconds as well.
                            connectDevice(address,10L);
                            return;
                        }
                        AppUtils.logDebugTrace("");
                        reconnectTimes = 0;
                        // The handler fields are static and not final, so every post checks them
                        // for null first.
                        if(eventHandler == null) {
                            return;
                        }
                        eventHandler.sendEmptyMessage(1002);
                        return;
                    }else if(state==1){
                        reconnectTimes = 0;
                        if(eventHandler == null) {
                            return;
                        }
                        eventHandler.sendEmptyMessage(1001);
                        return;
                    }else{
                        reconnectTimes = 0;
                        if(eventHandler == null) {
                            return;
                        }
                        eventHandler.sendEmptyMessage(1004);
                        return;
                    }
                }

                // State 1 refreshes deviceList. During a pending retry it reconnects only if the
                // saved address is listed; outside a retry it stores the reported devices and
                // posts 1063. State 2 ends a pending retry with 1002 and otherwise posts 1064, as
                // state 0 does. State 3 posts 2017 to uiHandler, and other states are ignored.
                @Override
                public void onScanState(int state,
                                        DcBlueDevice device,
                                        BluetoothDevice bluetoothDevice) {
                    AppUtils.logDebugTrace("scan state::" + state);
                    if(state==1){
                        getDeviceList();
                        if(reconnectTimes == 1){
                            for(int i=0;i<deviceList.size();i++){
                                if(address.equals(deviceList.get(i).getAddress())) {
                                    AppUtils.logDebugTrace("");
                                    // Scanning is stopped before reconnecting, and the reconnect
                                    // reuses timeoutSeconds from the most recent connectDevice
                                    // call.
                                    stopScan();
                                    connectDevice(address, timeoutSeconds);
                                    return;
                                }
                            }
                            // If the saved address isn't listed yet, nothing is posted and the
                            // retry stays pending until a later scan event.
                            return;
                        }
                        if(eventHandler == null) {
                            return;
                        }
                        // Both statics are set before the post so that EventHandler case 1063
                        // hands the listener this device.
                        scannedDevice=device;
                        connectedDevice=bluetoothDevice;
                        eventHandler.sendEmptyMessage(1063);
                        return;
                    }else if(state==0){
                        if(eventHandler == null) {
                            return;
                        }
                        eventHandler.sendEmptyMessage(1064);
                        return;
                    }else if(state==2){
                        if(reconnectTimes == 1){
                            reconnectTimes = 0;
                            if(eventHandler == null) {
                                return;
                            }
                            eventHandler.sendEmptyMessage(1002);
                            return;
                        }
                        if(eventHandler == null) {
                            return;
                        }
                        eventHandler.sendEmptyMessage(1064);
                        return;
                    }else if(state==3) {
                        if(uiHandler == null) {
                            return;
                        }
                        uiHandler.sendEmptyMessage(2017);
                        return;
                    }else{
                        return;
                    }
                }
            });
        }
    }

    /**
     * 刷新设备列表
     */
    private void getDeviceList() {
        // Clearing and then re-adding keeps the list a copy of the manager's current list. The
        // copy-on-write list lets the callback loops read it while it is rebuilt, and an exception
        // partway through is only logged, which leaves the list partly filled.
        try {
            deviceList.clear();
            if(blueManager != null) {
                for (DcBlueDevice info : blueManager.getDeviceList()) {
                    AppUtils.logErrorTrace("address::" + info.getAddress());
                    deviceList.add(info);
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorTrace(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 结束蓝牙扫描
     */
    public void stopScan(){
        AppUtils.logDebugTrace( "......enter stopScan ......"+ blueManager);
        if (blueManager != null) {
            blueManager.stopScan();
        }
    }
    /**
     * 连接设备
     * @param address 地址
     * @param timeoutSeconds    超时（秒）
     */
    public void connectDevice(String address, long timeoutSeconds) {
        // Stored first so the callback's retry paths reconnect to the same address with the same
        // timeout.
        this.address = address;
        this.timeoutSeconds = timeoutSeconds;
        AppUtils.logDebugTrace(new StringBuilder().append("......enter connectDevice ......").append(blueManager).toString());
        // In manual mode, or when auto-reconnect is already off, both flags are cleared without
        // reading the scan record. Otherwise each device in the manager's list with this address
        // sets the flags from its advertising data.
        if (BleConfig.manualMode || !BleConfig.autoReconnect) {
            setAutoReconnect(false);
            setSupportAutoSwitch(false);
        } else {
            AppUtils.logDebugTrace("");
            for (DcBlueDevice info : blueManager.getDeviceList()) {
                if (address.equals(info.getAddress())) {
                    List list;
                    byte[] scanRecord = info.getScanRecord();
                    if (scanRecord != null) {
                        try {
                            list = new ArrayList();
                            // The record is read as hex, two characters per byte, in the Bluetooth
                            // advertising layout: a length byte, a type byte, then length minus
                            // one data bytes. For "0201060302AABB" the first entry is length 02,
                            // type 01, value 06, and the next index is 2+2*2=6. The second entry
                            // is length 03, type 02, value AABB, ending at 14, which is the end of
                            // the text.
                            String hexScanRecord = AppUtils.bytesToHexPadded(scanRecord);
                            int tempLen = hexScanRecord.length();
                            int aa = 0;
                            while (aa < tempLen) {
                                int index = aa + 2;
                                int len = Integer.valueOf(hexScanRecord.substring(aa, index), 16).intValue();
                                // A zero length byte marks the padding after the last entry, so
                                // parsing stops there as well as at the end of the text.
                                if (len == 0) {
                                    break;
                                }
                                int abIndex = index + 2;
                                String type = hexScanRecord.substring(index, abIndex);
                                String value = hexScanRecord.substring(abIndex, (len - 1) * 2 + abIndex);
                                AppUtils.logErrorTrace(new StringBuilder().append("type::").append(type).append(",len::").append(len).append(",value::").append(value).toString());
                                ScanRecordEntry adData = new ScanRecordEntry();
                                adData.type=type;
                                adData.data=value;
                                list.add(adData);
                                aa = index + (len * 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            list = null;
                        }
                    } else {
                        list = null;
                    }
                    // 广播数据中第一个匹配的厂商数据决定切换模式
                    String tempAddress = null;
                    // Type FF entries hold manufacturer-specific data; the loop stops at the first
                    // entry that passes the check, so later entries are never consulted.
                    if (!(list == null || list.size() == 0)) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ScanRecordEntry entry = (ScanRecordEntry) it.next();
                            String adValue = entry.data;
                            if ("FF".equalsIgnoreCase(entry.type) && "".equalsIgnoreCase(adValue.substring(0, 6)) && "".equalsIgnoreCase(adValue.substring(adValue.length() - 2))) {
                                tempAddress = adValue.substring(6, 8);
                                break;
                            }
                        }
                    }
                    // Mode "02" turns both flags on, and "03" turns on only auto-reconnect. Any
                    // other value, including no mode at all, turns auto-reconnect off, and every
                    // path except "02" turns auto-switch off.
                    if ("02".equalsIgnoreCase(tempAddress)) {
                        AppUtils.logErrorTrace("");
                        setAutoReconnect(true);
                        setSupportAutoSwitch(true);
                        // Skips the setSupportAutoSwitch(false) below and goes on to any further
                        // list entry with the same address.
                        continue;
                    }
                    if ("03".equalsIgnoreCase(tempAddress)) {
                        AppUtils.logErrorTrace("");
                        setAutoReconnect(true);
                    } else {
                        AppUtils.logErrorTrace("");
                        setAutoReconnect(false);
                    }
                    setSupportAutoSwitch(false);
                }
            }
        }
        // The connection starts on every path, with results reported to uiHandler and the timeout
        // converted to milliseconds. blueManager is used without a null check, so a constructor
        // must have run first.
        blueManager.startConnect(address, uiHandler, timeoutSeconds * 1000L);
    }

    /**
     * Reads device info once and caches it in BleConfig.cachedCardInfo. While
     * BleConfig.fetchedFlag stays set, later calls skip the read and build field 59 only if the
     * cache is non-empty. The flag is set even when the read returns nothing, so an empty result
     * is cached as "" and is not retried.
     */
    public static String fetchCardInfo(SwipeController swipeController) {
        String field59 = "";
        String deviceInfoData = "";
        try {
            if (BleConfig.fetchedFlag) {
                if (!TextUtils.isEmpty(BleConfig.cachedCardInfo)) {
                    field59 = swipeController.get59String();
                }
                return field59;
            }
            deviceInfoData = swipeController.getDeviceInfoData();
            BleConfig.fetchedFlag = true;
            if (TextUtils.isEmpty(deviceInfoData)) {
                BleConfig.cachedCardInfo = "";
                return field59;
            }
            BleConfig.cachedCardInfo = deviceInfoData;
            if (!TextUtils.isEmpty(deviceInfoData)) {
                field59 = swipeController.get59String();
            }

        } catch (Exception e) {
            // An exception from the device-info read is thrown before fetchedFlag is set, so the
            // next call reads again. In every exception case the method returns the empty field59.
            e.printStackTrace();
        }
        return field59;
    }

    /**
     * Waits out the gap since the last send, then reads device info with busy set. The reply is
     * decoded only if the mapBytesByChars check with the two marker bytes returns false, and it is
     * used only if its status under "0000" is not "0001"; otherwise the method returns "".
     */
    public final String getDeviceInfoData() {
        AppUtils.logDebugTrace("......enter getDeviceInfoData ......");
        waitScanInterval();
        busy = true;
        byte[] deviceInfoSet = blueManager.getDeviceInfoData();
        byte[] ret = BlueManager.resultManager.extractData(deviceInfoSet);
        String deviceInfoData = "";
        if(!LogMessages.mapBytesByChars(ret,(char)0xF1,(char)0x01)) {
            Map map = SwipeResultManager.decodeOnlineData(ret,false,2);
            if(!"0001".equals(map.get("0000"))) {
                deviceInfoData = (String)map.get("");
            }
        }
        busy = false;
        return deviceInfoData;
    }

    /**
     * Returns true when a request must not start. If the reader is not connected, or blueManager
     * is null, it posts 1003 to eventHandler. If the reader is connected but busy, it posts 1007
     * to uiHandler, which reports that code as an error and clears busy. It returns false, posting
     * nothing, only when the reader is connected and idle.
     */
    public final boolean checkConnected(){
        boolean isConnected = false;
        if (blueManager != null) {
            isConnected = blueManager.isConnected();
        }else {
            AppUtils.logDebugTrace("......mBlueManager is null");
        }
        if(!isConnected){
            eventHandler.sendEmptyMessage(1003);
        }else if(busy){
            uiHandler.sendEmptyMessage(1007);
        }else{
            return false;
        }
        return true;
    }

    /**
     * Builds field 59 from three decoded values. Each value is wrapped as a tag ("02", "03" or
     * "04"), a length from TlvUtils2.lengthHex with width 3, and the value itself. The three are
     * joined and prefixed with their decimal length padded to three digits, and the result is
     * hex-encoded from its bytes.
     */
    public final String get59String(){
        AppUtils.logDebugTrace("......enter get59String ......");
        busy = true;
        String data59="";
        byte[] resultBytes = blueManager.get59String();
        byte[] ret = BlueManager.resultManager.extractData(resultBytes);
        if (!LogMessages.mapBytesByChars(ret,(char)0x80,(char)0x21)) {
            Map responseMap = SwipeResultManager.decodeOnlineData(ret,false,1);
            // Nothing is built when the status under "0000" is "0001" or the value under "01" is
            // empty; data59 then stays "".
            if(!"0001".equals(responseMap.get("0000")) && !TextUtils.isEmpty((String)responseMap.get("01"))){
                String cardNoTag = LogMessages.newBuilderWith("02").append(TlvUtils2.lengthHex((String)responseMap.get("01"),3)).append((String)responseMap.get("01")).toString();
                String cardExpiryTag = LogMessages.newBuilderWith("03").append(TlvUtils2.lengthHex((String)responseMap.get("02"),3)).append((String)responseMap.get("02")).toString();
                String cardInfoTag = LogMessages.newBuilderWith("04").append(TlvUtils2.lengthHex((String)responseMap.get("03"),3)).append((String)responseMap.get("03")).toString();
                String info_59 = "" + cardNoTag + cardExpiryTag + cardInfoTag + "";
                StringBuilder mapData = LogMessages.newBuilderWith("");
                String variable = "";
                if(!TextUtils.isEmpty(info_59)){
                    // For example, a 45-character info_59 gives "45", which the loop pads to
                    // "045"; a length of 1000 or more keeps all four digits, because the loop then
                    // runs zero times.
                    variable = "" + info_59.length();
                    int length = variable.length();
                    // 长度左补零至3位
                    for(int i=0;i<3-length;i++){
                        variable = LogMessages.concatPlain("0", variable);
                    }
                }
                data59 = LogMessages.appendAll(mapData, variable, info_59);
                if(data59 != null){
                    data59 = AppUtils.bytesToHexCompact(data59.getBytes());
                    String msg = LogMessages.newBuilderWith("59-------").append(AppUtils.bytesToHexCompact(data59.getBytes())).toString();
                    if (BleConfig.debug) {
                        Log.i(AppUtils.formatStackLocation(AppUtils.getCallerElement()), msg);
                    }
                }
            }
        }
        busy = false;
        return data59;
    }
    /**
     * 等待请求间隔
     */
    public final void waitScanInterval(){
        // Keeps at least 500 ms after BlueSendManager.timestamp. If the last send was 120 ms ago
        // it sleeps 380 ms; at 500 ms or more it returns at once. A timestamp ahead of the clock
        // makes diff negative, so the sleep exceeds 500 ms. The calling thread is blocked for the
        // whole wait.
        long now = System.currentTimeMillis();
        long diff = now - BlueSendManager.timestamp;
        if (diff < 500) {
            SystemClock.sleep(500 - diff);
        }
    }
    /**
     * This and setAutoReconnect write process-wide BleConfig flags that connectDevice and the
     * connection callback read.
     */
    public final void setSupportAutoSwitch(boolean enabled) {
        BleConfig.supportAutoSwitch = enabled;
    }

    public final void setAutoReconnect(boolean enabled) {
        BleConfig.autoReconnect = enabled;
    }

    public static class UiHandler extends Handler {
        public UiHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * 1071 is passed on to eventHandler, which calls setState(1). 1077 calls setState(2)
         * directly and leaves busy unchanged. Every other code reaches the listener as setError
         * with its message text and clears busy, even when no listener is set.
         */
        @Override
        public void handleMessage(Message message) {
            AppUtils.logDebugTrace(LogMessages.newBuilderWith("").append(message.what).append(",").append(AppUtils.getErrorMessage(message.what)).toString());
            if(1071 == message.what) {
                SwipeController.eventHandler.sendEmptyMessage(1071);
            } else {
                if(1077 == message.what) {
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.setState(2);
                    }
                    return;
                }
                if(SwipeController.swipeListener != null) {
                    SwipeController.swipeListener.setError(message.what, AppUtils.getErrorMessage(message.what));
                }
                SwipeController.busy = false;
            }
        }
    }

    public static class EventHandler extends Handler {
        public EventHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Each case maps one message code to one listener call, most of them passing a static
         * field set before the post. Cases 1001, 1063, 1064, 1068 and 1071 leave busy unchanged,
         * and the other listed cases clear it. 1066 and 1072 only clear busy and log, and codes
         * with no case are only logged.
         */
        @Override
        public void handleMessage(Message message) {
            AppUtils.logDebugTrace(LogMessages.newBuilderWith("").append(message.what).toString());
            switch(message.what) {
                case 1001:
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.close();
                        return;
                    }
                    break;
                case 1002:
                    SwipeController.busy= false;
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.startScan();
                        return;
                    }
                    break;
                case 1003:
                    SwipeController.busy = false;
                    if(SwipeController.swipeListener == null) {
                        return;
                    } else {
                        SwipeController.swipeListener.onCancel();
                        return;
                    }
                case 1004:
                    SwipeController.busy = false;
                    if(SwipeController.swipeListener != null && !SwipeController.suppressFlag) {
                        SwipeController.swipeListener.stopScan();
                    }

                    // Cleared whether or not the listener was called, so a single suppression
                    // covers exactly one 1004 message.
                    SwipeController.suppressFlag = false;
                    return;
                case 1032:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.sendCommand(SwipeController.altDataString);
                        return;
                    }
                    break;
                case 1046:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.setResult(SwipeController.resultFlag);
                        return;
                    }
                    break;
                case 1047:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.setChecked(SwipeController.resultFlag);
                        return;
                    }
                    break;
                case 1049:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.sendText(SwipeController.dataString);
                        return;
                    }
                    break;
                case 1063:
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.connectDevice(SwipeController.scannedDevice);
                        return;
                    }
                    break;
                case 1064:
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.disconnect();
                        return;
                    }
                    break;
                // 1065 and 1073 both call onTransaction, but with different maps: extraInfoMap
                // here and infoMap in case 1073.
                case 1065:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.onTransaction(SwipeController.extraInfoMap);
                        return;
                    }
                    break;
                case 1066:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    break;
                case 1068:
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.reset();
                        return;
                    }
                    break;
                case 1071:
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.setState(1);
                        return;
                    }
                    break;
                case 1072:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    // 监听为空时再记录一次
                    if(SwipeController.swipeListener == null) {
                        SwipeController.busy = false;
                        AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    }
                    break;
                case 1073:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.onTransaction(SwipeController.infoMap);
                        return;
                    }
                    break;
                case 1074:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        SwipeController.swipeListener.setEnabled(SwipeController.retryFlag);
                        return;
                    }
                    break;
                case 1075:
                    SwipeController.busy = false;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("mSwipeListener==null?").append(SwipeController.swipeListener == null).toString());
                    if(SwipeController.swipeListener != null) {
                        // 1075 shares infoMap with case 1073 but ends the exchange with onFinish;
                        // without a listener it falls out of the switch.
                        SwipeController.swipeListener.onFinish(SwipeController.infoMap);
                        return;
                    }
            }
        }
    }

    /** Whether the reader can't take a request now (not connected, or busy): see checkConnected. */
    public final boolean isBusy() {
        // Has checkConnected's side effects: each call that returns true posts 1003 or 1007, so
        // repeated polling reports every time.
        return checkConnected();
    }

    /** Forgets the results of the last request before a new one. */
    public final void resetState() {
        // Leaves extraInfoMap, busy, suppressFlag and keyImportFinished as they are.
        resultFlag = false;
        retryFlag = false;
        dataString = "";
        altDataString = "";
        infoMap = null;
    }
}
