/*
 * Runs a card-reader pairing screen: it scans for Bluetooth readers, connects to the chosen one,
 * reads the reader's information, checks its firmware against an expected version, and then loads
 * the merchant/terminal code, the main key and the working key in sequence. Reader events arrive
 * on swiperCallback, which posts numbered messages to messageHandler for on-screen text and also
 * starts the next step of the key-loading chain. initData must run before any scan or callback: it
 * fetches the shared swiper, registers swiperCallback as the global listener in SwipeController,
 * and builds keyLoader around messageHandler. onCardInfo supplies the key parts and decides where
 * the chain starts.
 */
package com.lorsatix.pay.view.activity;

import app.util.AppUtils;
import app.ble.gatt.BleScanner;
import blue.sdk.core.config.BlueConfig;
import blue.sdk.core.scan.BleScanCallback;
import blue.sdk.core.scan.BlueScanner;
import blue.sdk.core.scan.ClassicScanCallback;
import bt.classic.core.link.scan.ClassicScanner;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackE;
import app.pay.presenter.KeyLoaderImpl;
import app.pay.presenter.PayPresenter;
import app.pay.password.InputPayCallback;
import app.view.listener.SelectDongLianPosListener;
import lib.swiper.sdk.api.SwiperDevice;
import app.firmware.SwiperManager;
import app.firmware.SwipeController;
import device.tasks.callback.SwiperController;
import device.tasks.callback.SwiperListener;
import app.util2.LogMessages;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dynamicode.hxtlib.model.DcBlueDevice;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.landicorp.robert.comm.api.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectDongLianPosBtDeviceActivity extends SelectPosBtDeviceActivity implements InputPayCallback {

    List<DcBlueDevice> deviceList = new ArrayList<DcBlueDevice>();
    public PayCallbackE keyLoader;
    public SwiperListener swiper;
    /**
     * Holds the merchantNo passed to onCardInfo; it is what importMainKey receives, both directly
     * from onCardInfo and after setEnabled reports success.
     */
    public String mtCode;
    /**
     * Set by onCardInfo and read again in setConnected after the main key import succeeds, so they
     * must be stored before that callback fires.
     */
    public String keyPartA, keyPartB, keyPartC;
    /**
     * Passed to setLoading when onCardInfo gets neither a merchant nor a terminal number; while
     * false, setLoading prepares the intent for PaymentDCActivity.
     */
    public boolean pending = false;
    public String merchantNo, terminalNo;
    /**
     * When non-null, its getVer() is compared with the firmware version the reader reports in
     * onTransaction; when null, the firmware check is skipped.
     */
    public PosBinding.DataBean.CustDataBean custData;

    /**
     * SwiperController回调
     */
    public SwiperController swiperCallback = new SwiperController() {
        // Outcome of writing the merchant/terminal code. It posts 1015 with the flag, and on
        // success continues the chain by importing the main key from mtCode; on failure it shows
        // the terminalNo and merchantNo fields in the failure text.
        @Override
        public void setEnabled(boolean b) {
            AppUtils.logDebugTrace("onIsSetMTCode....是否成功" + b);
            Message message = Message.obtain();
            message.what = 1015;
            message.obj = b;
            messageHandler.sendMessage(message);
            if (b) {
                ((SwiperManager) swiper).importMainKey(mtCode);
            } else {
                showMessage(LogMessages.newBuilderWith("终端号：").append(terminalNo).append("; 商户号：").append(merchantNo).append("写入失败！").toString());
            }
        }

        // Outcome of the main key import, posted as 1012. On success it queries the sign state for
        // snStr, then imports the working key only when all three parts are non-empty; otherwise
        // it prompts for the first missing part, checking A, then B, then C.
        @Override
        public void setConnected(boolean b) {
            AppUtils.logDebugTrace("onImportMainKey....是否成功" + b);
            Message message = Message.obtain();
            message.what = 1012;
            message.obj = b;
            messageHandler.sendMessage(message);
            if (b) {
                ((PayPresenter) keyLoader).querySignState(snStr);
                if (TextUtils.isEmpty(keyPartA)) {
                    showCodeMessage(111111, context.getString(R.string.input_KeyPartA));
                } else if (TextUtils.isEmpty(keyPartB)) {
                    showCodeMessage(111111, context.getString(R.string.input_keyPartB));
                } else if (TextUtils.isEmpty(keyPartC)) {
                    showCodeMessage(111111, context.getString(R.string.input_circumNo));
                } else {
                    ((SwiperManager) swiper).importWorkingKey(keyPartA, keyPartB, keyPartC);
                }
            } else {
                showCodeMessage(111111, context.getString(R.string.swiper_setConnected_fail) + message);
            }

        }

        // Outcome of the working key import, posted as 1013; on success it calls querySign for
        // snStr, which is the last step the chain reaches in this class.
        @Override
        public void setDebug(boolean b) {
            AppUtils.logDebugTrace("onImportWorkingKey....是否成功" + b);
            Message message = Message.obtain();
            message.what = 1013;
            message.obj = b;
            messageHandler.sendMessage(message);
            if (b) {
                ((PayPresenter) keyLoader).querySign(snStr);
            } else {
                showCodeMessage(111111, context.getString(R.string.swiper_setDebug_fail) + message);
            }
        }

        // Called when the reader connects: posts 1001, then asks the reader for its device
        // information.
        @Override
        public void close() {
            AppUtils.logDebugTrace("onDeviceConnected....");
            if (messageHandler != null)
                messageHandler.sendEmptyMessage(1001);
            //仅仅连接上时检测
            ((SwiperManager) swiper).getDeviceInfo();
        }

        // Logged as a connection failure; only posts 1002, whose handler text is the starting_scan
        // string.
        @Override
        public void startScan() {
            AppUtils.logDebugTrace("onDeviceConnectedFailed....");
            if (messageHandler != null)
                messageHandler.sendEmptyMessage(1002);
        }

        // The end of a scan is handed to the base class through onDiscoveryFinished.
        @Override
        public void stopScan() {
            AppUtils.logDebugTrace("onDeviceScanStopped....");
            onDiscoveryFinished();
        }

        // Posts 1004, which the handler shows as the stop_scan string.
        @Override
        public void disconnect() {
            AppUtils.logDebugTrace("onDeviceDisconnected....");
            if (messageHandler != null)
                messageHandler.sendEmptyMessage(1004);
        }

        @Override
        public void reset() {
            AppUtils.logDebugTrace("onDeviceScanning....");
        }

        // Handles the reader's information map: KSN is stored into snStr before any check, so
        // later querySignState and querySign calls use it. The firmware check and the address
        // match below decide between showing print status, prompting for an update, or
        // reconnecting.
        @Override
        public void onTransaction(Map<String, String> transactionInfo) {
            String mID = transactionInfo.get("Merchant");
            String tID = transactionInfo.get("TERMINALSN");
            snStr = transactionInfo.get("KSN");
            String battery = transactionInfo.get("BATTERY");
            String firmware = transactionInfo.get("FIRMARE_VERSION");
            String macAddress = transactionInfo.get("MacAddress");
            if (custData != null) {
                String newFirmware = custData.getVer();
                // The update dialog appears only when custData exists, both versions are non-empty
                // and they differ; for example, a reported "1.0.2" against an expected "1.0.3"
                // dismisses progress, shows the dialog and returns without showing print status or
                // connecting.
                if (!TextUtils.isEmpty(firmware) && !TextUtils.isEmpty(newFirmware)) {
                    if (!firmware.equals(newFirmware)) {
                        dismissProgress();
                        DialogBuilder dialogBuilder = new DialogBuilder(SelectDongLianPosBtDeviceActivity.this);
                        dialogBuilder.setTitle("POS机固件需要更新才能进行交易");
                        dialogBuilder.setNeutralButton(getString(R.string.openSetting), new SelectDongLianPosListener(SelectDongLianPosBtDeviceActivity.this));
                        dialogBuilder.setConfirmButton(getString(R.string.cancel), null);
                        dialogBuilder.show();
                        return;
                    }
                }
            }
            // Compares the reported address with the one stored in onDeviceSelected; on a mismatch
            // it connects to the stored address with the same 20L argument that onDeviceSelected
            // uses.
            if (macAddress.equals(SelectDongLianPosBtDeviceActivity.this.macAddress)) {
                showPrintStatus(snStr, SelectDongLianPosBtDeviceActivity.this.macAddress, busChannelId);
            } else {
                ((SwiperManager) swiper).facade.connectDevice(SelectDongLianPosBtDeviceActivity.this.macAddress, 20L);
            }
        }

        // Forwards the string as 1010, which the handler shows as the PIN result.
        @Override
        public void sendCommand(String s) {
            AppUtils.logDebugTrace("onReturnPin....");
            Message message = Message.obtain();
            message.what = 1010;
            message.obj = s;
            messageHandler.sendMessage(message);
        }

        // Forwards the string as 1011, shown as the mac value.
        @Override
        public void sendText(String s) {
            AppUtils.logDebugTrace("onReturnCalcMac...." + s);
            Message message = Message.obtain();
            message.what = 1011;
            message.obj = s;
            messageHandler.sendMessage(message);
        }

        // Posts 1016 with no payload; the handler shows a fixed firmware-update-success text.
        @Override
        public void release() {
            AppUtils.logDebugTrace("onUpdateFirmwareSuccess....");
            Message message = Message.obtain();
            message.what = 1016;
            messageHandler.sendMessage(message);
        }

        // Logs the card map, then posts it as 1009 so the handler can show it.
        @Override
        public void onResult(Map<String, String> cardInformation) {
            AppUtils.logDebugTrace(LogMessages.newBuilderWith("onReturnCardInfo....").append(cardInformation.toString()).toString());
            Message message = Message.obtain();
            message.what = 1009;
            message.obj = cardInformation;
            messageHandler.sendMessage(message);

        }

        // Every error is posted as 1007. The text is "code  message" with two spaces, for example
        // code 1003 and message "x" give "1003  x"; only code 1007 is replaced by a fixed "device
        // is connecting" notice. Both branches send, so the if chooses only the text.
        @Override
        public void setError(int code, String message) {
            AppUtils.logDebugTrace("错误码：：：：：：：" + code);
            Message m = Message.obtain();
            m.what = 1007;
            m.obj = code + "  " + message;
            if (code == 1007) {
                m.obj = "设备正在连接中,请稍等";
                messageHandler.sendMessage(m);
            } else {
                messageHandler.sendMessage(m);
            }
        }

        // Forwards the progress value as 1017; the handler shows it with a percent sign, for
        // example 40 becomes "固件更新进度：40%".
        @Override
        public void setTimeout(int percent) {
            AppUtils.logDebugTrace("onUpdateFirmwarePercent....");
            Message message = Message.obtain();
            message.what = 1017;
            message.obj = percent;
            messageHandler.sendMessage(message);
        }

        // Posts the map as 1014; the handler reads its Merchant and TERMINALSN entries.
        @Override
        public void onFinish(Map<String, String> merchantCode) {
            AppUtils.logDebugTrace("onReturnMTCode....");
            Message message = Message.obtain();
            message.what = 1014;
            message.obj = merchantCode;
            messageHandler.sendMessage(message);
        }

        // Wraps a found reader into a DeviceInfo, with its name as the name and its address as the
        // identifier, so the base class's connectDevice can treat it like any other listed device.
        @Override
        public void connectDevice(DcBlueDevice device) {
            String address = device.getAddress();
            String name = device.getDeviceName();

            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setName(name);
            deviceInfo.setIdentifier(address);
            SelectDongLianPosBtDeviceActivity.this.connectDevice(deviceInfo);
        }
    };

    /**
     * 消息处理
     */
    public Handler messageHandler = new Handler() {
        // Turns each message code into on-screen text. Because the callbacks only post messages
        // here, showMessage runs on the thread of the Looper this Handler was bound to when the
        // activity was constructed. Each cast assumes the obj type that the sender set for that
        // code, for example Boolean for 1012 and Integer for 1017; codes not listed fall through
        // and show nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message;
            switch (msg.what) {
                case 1001:
                    showMessage(getString(R.string.starting_connect));
                    break;
                case 1002:
                    showMessage(getString(R.string.starting_scan));
                    break;
                case 1003:
                    showMessage(getString(R.string.scanning));
                    break;
                case 1004:
                    showMessage(getString(R.string.stop_scan));
                    break;
                case 1005:
                    message = (String) msg.obj;
                    showMessage("二维码：" + message);
                    break;
                case 1006:
                    Map<String, String> deviceInformation = (Map<String, String>) msg.obj;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("设备信息：").append(deviceInformation.toString()).toString());
                    showMessage(LogMessages.newBuilderWith("获取设备信息成功").append(deviceInformation.toString()).toString());
                    break;
                case 1007:
                    showMessage((String) msg.obj);
                    break;
                case 1008:
                    // Unboxes the Boolean the sender stored in obj.
                    boolean bl = (boolean) msg.obj;
                    if (bl)
                        showMessage("关机成功");
                    else
                        showMessage("关机失败");
                    break;
                case 1009:
                    Map<String, String> cardInformation = (Map<String, String>) msg.obj;
                    AppUtils.logDebugTrace(LogMessages.newBuilderWith("卡信息返回：").append(cardInformation.toString()).toString());
                    showMessage(LogMessages.newBuilderWith("获取卡信息成功").append(cardInformation.toString()).toString());
                    break;
                case 1010:
                    String pin = (String) msg.obj;
                    showMessage("密码结果：" + pin);
                    break;
                case 1011:
                    String macText = (String) msg.obj;
                    showMessage("mac值：" + macText);
                    break;
                case 1012:
                    boolean ckState = (boolean) msg.obj;
                    if (ckState) {
                        showMessage("导入主密钥成功");
                    } else {
                        showMessage("导入主密钥失败");

                    }
                    break;
                case 1013:
                    boolean wkState = (boolean) msg.obj;
                    if (wkState) {
                        showMessage("导入工作密钥成功");
                    } else {
                        showMessage("导入工作密钥失败");
                    }
                    break;
                case 1014:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    showMessage(LogMessages.newBuilderWith("获取商终号：\n商户号:").append(map.get("Merchant")).append("\n终端号:").append(map.get("TERMINALSN")).toString());
                    break;
                case 1015:
                    boolean ms = (boolean) msg.obj;
                    showMessage("导入商终号：" + ms);
                    break;
                case 1016:
                    showMessage("固件更新成功：");
                    break;
                case 1017:
                    int percent = (int) msg.obj;
                    showMessage("固件更新进度：" + percent + "%");
                    break;
            }
        }
    };

    /**
     * Returns normally for a non-null activity and throws NullPointerException for null.
     */
    public static void checkActivity(SelectDongLianPosBtDeviceActivity activity) {
        if (activity != null) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * 开始扫描
     */
    @Override
    public void startScan() {
        // With no adapter nothing happens; with Bluetooth turned off the user is asked to enable
        // it instead of scanning.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled())
                bluetoothHelperScan();//启动扫描
            else
                showEnableBluetoothDialog();
        }
    }

    /**
     * Shows the progress bar, signals state 1068, clears the name filter so every device is
     * reported, and empties earlier results before starting a 12000 ms scan. If a scan starts, the
     * method returns without posting; otherwise it posts 1001 to scanHandler when there is no
     * adapter, or 2003 when the adapter is disabled.
     */
    private void bluetoothHelperScan() {
        scanningProgressBar.setVisibility(View.VISIBLE);
        AppUtils.logDebugTrace(LogMessages.newBuilderWith("......enter startScan ......").append(SwiperDevice.scanner).toString());
        SwiperDevice.stateHandler.sendEmptyMessage(1068);
        AppUtils.logDebugTrace("----------setNameFilter----------");
        SwiperDevice.scanner.nameFilter = null;
        BlueScanner scanner = SwiperDevice.scanner;
        Handler resultHandler = SwiperDevice.scanHandler;
        AppUtils.logDebugTrace("----------startDiscovery----------");
        List<DcBlueDevice> foundDevices = scanner.foundDevices;
        if (foundDevices != null) {
            foundDevices.clear();
        }
        BluetoothAdapter adapter = BlueScanner.adapter;
        int resultCode;
        if (adapter == null) {
            resultCode = 1001;
        } else {
            if (adapter.isEnabled()) {
                BlueScanner.scanning = true;
                // 按蓝牙版本选择 BLE 或 3.0 扫描，扫描时长 12 秒
                if (BlueConfig.bleAvailable && !BlueConfig.classicOnly) {
                    AppUtils.logInfoTrace("正在搜索>>>蓝牙版本:Ble");
                    BleScanCallback bleCallback = new BleScanCallback(scanner);
                    BleScanner.scanCallback = bleCallback;
                    BlueScanner.bleHelper.bleScanner.scan(true, 12000);
                    return;
                }
                AppUtils.logDebugTrace("正在搜索>>>蓝牙版本:3.0");
                ClassicScanCallback classicCallback = new ClassicScanCallback(scanner);
                ClassicScanner.scanCallback = classicCallback;
                BlueScanner.classicHelper.classicScanner.scan(true, 12000);
                return;
            }
            resultCode = 2003;
        }
        resultHandler.sendEmptyMessage(resultCode);
    }

    /**
     * Entry point of key loading. With a non-empty merchantNo, if both newMainKey and
     * deviceNewVersion are empty it imports the main key directly; otherwise it calls setMTCode,
     * whose result arrives in setEnabled. For example, merchantNo "M1" with both empty goes
     * straight to importMainKey("M1"). With only a terminalNo it skips to the working key using
     * the same A/B/C checks as setConnected. With neither, it calls setLoading(pending).
     */
    @Override
    public void onCardInfo(String merchantNo, String terminalNo, String keyPartA, String keyPartB, String keyPartC,
                             String deviceNewVersion, String newMainKey) {
        this.keyPartA = keyPartA;
        this.keyPartB = keyPartB;
        this.keyPartC = keyPartC;
        this.mtCode = merchantNo;
        if (!TextUtils.isEmpty(merchantNo)) {
            if (TextUtils.isEmpty(newMainKey) && (TextUtils.isEmpty(deviceNewVersion))) {
                ((SwiperManager) swiper).importMainKey(mtCode);
            }else{
                ((SwiperManager) swiper).setMTCode(newMainKey,deviceNewVersion);
            }
        } else if (!TextUtils.isEmpty(terminalNo)) {
            if (TextUtils.isEmpty(this.keyPartA)) {
                showCodeMessage(111111, context.getString(R.string.input_KeyPartA));
            } else if (TextUtils.isEmpty(this.keyPartB)) {
                showCodeMessage(111111, context.getString(R.string.input_keyPartB));
            } else if (TextUtils.isEmpty(this.keyPartC)) {
                showCodeMessage(111111, context.getString(R.string.input_circumNo));
            } else {
                ((SwiperManager) swiper).importWorkingKey(this.keyPartA, this.keyPartB, this.keyPartC);
            }
        } else {
            setLoading(pending);
        }
    }

    @Override
    public void showInputHint(String inputHint) {

    }

    @Override
    public void setKeyboardMode(int pinLength) {

    }

    /**
     * Stops the scan first, then records the device name as snStr and its identifier as macAddress
     * before connecting, because onTransaction compares the reported address against macAddress.
     * If already connected it only requests device information.
     */
    @Override
    public void onDeviceSelected(DeviceInfo deviceInfo) {
        super.onDeviceSelected(deviceInfo);
        ((SwiperManager) swiper).facade.stopScan();
        snStr = deviceInfo.getName();
        macAddress = deviceInfo.getIdentifier();
        if (((SwiperManager) swiper).isConnected()) {//已经连接的情况下就不需要再连接了
            ((SwiperManager) swiper).getDeviceInfo();
        } else
            ((SwiperManager) swiper).facade.connectDevice(macAddress, 20L);


    }


    /**
     * Only when pass is false does it fill the intent for PaymentDCActivity, with scanFrom 3 and
     * authenticateSuccess false, before the base class handles it; when pass is true the intent is
     * left as it was.
     */
    @Override
    public void setLoading(boolean pass) {
        if (!pass) {
            intent.setClass(context, PaymentDCActivity.class);
            intent.putExtra("snStr", snStr);
            intent.putExtra("macAddress", macAddress);
            intent.putExtra("scanFrom", 3);
            intent.putExtra("posPrice", posPrice);
            intent.putExtra("posPriceAlert", posPriceAlert);
            intent.putExtra("busChannelId", busChannelId);
            intent.putExtra("authenticateSuccess", false);
        }
        super.setLoading(pass);
    }

    /** A reader's error or missing key part, as a notice with its code. */
    public void showCodeMessage(int code, String message) {
        showNotice(code, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops scanning, then clears the global listener only if it still points to this activity's
     * callback, so a listener registered by another screen is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((SwiperManager) swiper).facade.stopScan();
        if (SwipeController.swipeListener == swiperCallback) {
            SwipeController.swipeListener = null;
        }
    }


    /**
     * The swiper must be assigned before keyLoader is built, because KeyLoaderImpl receives it
     * together with messageHandler; registering swiperCallback here routes every reader event from
     * SwipeController to this activity.
     */
    @Override
    public void initData() {
        super.initData();
        swiper = SwiperManager.getInstance(getApplicationContext());
        AppUtils.logDebugTrace("......enter setSwiperListener ......");
        SwipeController.swipeListener = null;
        SwipeController.swipeListener = swiperCallback;
        keyLoader = new KeyLoaderImpl<>(this, messageHandler, swiper, 0);
    }

}
