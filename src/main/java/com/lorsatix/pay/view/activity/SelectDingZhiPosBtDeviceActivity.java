/*
 * Extends the POS Bluetooth device picker: it scans for readers and connects to the one tapped. It
 * then checks that the connected reader reports the chosen MAC and a matching firmware version,
 * writes merchant and terminal values, and asks the presenter to verify and bind. startScan
 * registers a discovery receiver with a 60-second timeout, and each device found is kept and added
 * to the list. connectDevice connects through CardReaderManager and reads device info,
 * reconnecting once if the reported MAC differs, before checkPosFirmware either offers an upgrade
 * or calls showPrintStatus. onCardInfo then chooses between the password path, which writes slots
 * 2 and 3 before binding, the PIN path, which binds at once, and setLoading. posManager and
 * posDataHandler are only set in initPresenter, so the other methods rely on it having run.
 */
package com.lorsatix.pay.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.landicorp.robert.comm.api.DeviceInfo;

import app.callback.CardReaderManager;
import app.callback.StatusCallback;
import app.callback.bluetooth.BluetoothHelper;
import app.callback.BtDeviceInfo;
import app.callback.bluetooth.ConnectCallback;
import app.callback.BtDeviceSearchListener;
import app.callback.bluetooth.DiscoveryTimeoutTask;
import app.callback.command.CardResponse;
import app.callback.command.DataCallback;
import app.callback.command.UserDataCallback;
import app.log.AppLogger;
import app.util2.LogMessages;
import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PosCardPresenter;
import app.view.listener.SelectDingZhiPosListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 1.搜索设备 2.连接设备 3.密码验证 4.PIN验证 5.写入POS数据 6.绑定POS
 */
public class SelectDingZhiPosBtDeviceActivity extends SelectPosBtDeviceActivity
        implements BtDeviceSearchListener, ConnectCallback {
    
    /**
     * Starts false and is only read in onCardInfo, which passes it to setLoading when neither a
     * password nor a PIN is given.
     */
    public boolean           authenticated   = false;
    /**
     * Info the reader returned after connecting. onCardInfo reads its data and deviceId, so a
     * connection must have set it first.
     */
    public CardResponse      posInfo;
    /**
     * Holds the version that checkPosFirmware compares. While it is null, the check is skipped and
     * the flow goes straight on.
     */
    public PosBinding.DataBean.CustDataBean custData;
    /**
     * Set to true once the slot-2 read after both writes succeeds, just before the bind request.
     */
    public boolean           terminalWritten;
    
    public CardReaderManager posManager;
    public BasePresenter     posDataHandler;
    /**
     * Every device passed to onDeviceFound is appended here.
     */
    public List<BtDeviceInfo> foundDevices = new ArrayList<>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reader connection when the screen is destroyed; posManager comes from
        // getInstance.
        posManager.disconnect();
    }

    @Override
    public void startScan() {
        // Without a Bluetooth adapter nothing happens. With Bluetooth off, the enable dialog is
        // shown and the scan stops there.
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            showEnableBluetoothDialog();
            showEnableBluetoothDialog();
            return;
        }
        scanningProgressBar.setVisibility(View.VISIBLE);
        // 开启蓝牙扫描
        BluetoothHelper helper = BluetoothHelper.getInstance(posManager.context);
        // Each of the loops below re-reads the adapter state and exits only when it leaves OFF,
        // then TURNING_ON, so discovery starts from a settled adapter. The calling thread stays in
        // the loop until then.
        AppLogger.log(BluetoothHelper.TAG, "searchDev");
        // 等待蓝牙从关闭或正在开启的状态中离开
        while (BluetoothHelper.adapter.getState() == BluetoothAdapter.STATE_OFF) {
            AppLogger.log(BluetoothHelper.TAG, "BluetoothAdapter STATE_OFF");
            if (BluetoothHelper.adapter.getState() != BluetoothAdapter.STATE_OFF) {
                break;
            }
        }
        while (BluetoothHelper.adapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
            AppLogger.log(BluetoothHelper.TAG, "BluetoothAdapter STATE_TURNING_ON");
            if (BluetoothHelper.adapter.getState() != BluetoothAdapter.STATE_TURNING_ON) {
                break;
            }
        }
        // Any earlier search is cancelled before discovery starts again.
        helper.cancelSearch();
        BluetoothHelper.adapter.startDiscovery();
        // The receiver is given this activity, a BtDeviceSearchListener, and is registered for the
        // device-found, discovery-started and discovery-finished broadcasts.
        helper.discoveryReceiver = helper.new DiscoveryReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        helper.context.registerReceiver(helper.discoveryReceiver, filter);
        // 60秒后结束搜索
        helper.timer = new Timer();
        helper.timer.schedule(new DiscoveryTimeoutTask(helper), 60000L);
    }
    
    /**
     * Hides progress and disconnects the reader; the view argument is not used.
     */
    public void stopSearchDev(View view) {
        dismissProgress();
        posManager.disconnect();
    }
    
    @Override
    public void openSucc() {
        showMessageOnUi("蓝牙连接成功");
        // A successful connection reported here goes straight to the firmware check.
        checkPosFirmware();
    }
    
    @Override
    public void onError(int errorCode, String errorMsg) {
        showMessageOnUi("蓝牙连接： " + errorCode + errorMsg);
    }
    
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        showMessage("结束搜索");
    }
    
    /**
     * Posts the message to the UI thread, so reader and Bluetooth callbacks can call it from any
     * thread.
     */
    public void showMessageOnUi(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(msg);
            }
        });
    }
    
    @Override
    public void initPresenter() {
        super.initPresenter();
        // The reader manager is fetched with the application context. onCardInfo later casts
        // posDataHandler back to PosCardPresenter.
        posManager = CardReaderManager.getInstance(getApplicationContext());
        posDataHandler = new PosCardPresenter(this);
    }

    public void connectionInfo(View view) {
        if (posManager.isConnected()) {
            showMessage("设备已连接");
        } else {
            showMessage("设备已断开");
        }
    }

    public void disconnect(View view) {
        // Disconnects only when the helper reports a live link; otherwise nothing is shown.
        if (BluetoothHelper.getInstance(posManager.context).isConnected()) {
            posManager.disconnect();
            dismissProgress();
            showMessage("设备断开成功");
        }
    }
    
    /**
     * 3.验证POS设备
     */
    public void checkPosFirmware() {
        posManager.sendInitCommand(new DataCallback() {
            @Override
            public void onPosInfo(CardResponse response) {
                // An upgrade is offered only when both versions are non-empty and differ, e.g.
                // reader "1.2" against server "1.3". An empty version on either side, a match, or
                // null custData all go on to showPrintStatus with the device id, MAC and channel.
                String posVersion = response.version;
                if (custData != null) {
                    String serviceVersion = custData.getVer();
                    if (!TextUtils.isEmpty(posVersion)
                            && !TextUtils.isEmpty(serviceVersion)
                            && !posVersion.equals(serviceVersion)) {
                        // 设备版本号与服务器返回的版本号不同时，提示升级固件
                        dismissProgress();
                        DialogBuilder builder = new DialogBuilder(SelectDingZhiPosBtDeviceActivity.this);
                        builder.setTitle("POS机固件需要更新才能进行交易");
                        // Progress is dismissed before the dialog shows. The upgrade button is
                        // handled by SelectDingZhiPosListener, and the confirm button gets no
                        // listener.
                        builder.setNeutralButton(getString(R.string.upgrade_at_once), new SelectDingZhiPosListener(SelectDingZhiPosBtDeviceActivity.this));
                        ActionListener listener = null;
                        builder.setConfirmButton(getString(R.string.ok), listener);
                        builder.show();
                    } else {
                        // 开始支付
                        showPrintStatus(response.deviceId, macAddress, busChannelId);
                    }
                } else {
                    showPrintStatus(response.deviceId, macAddress, busChannelId);
                }
            }

            @Override
            public void onError(int retCode, String message) {
                dismissProgress();
                showMessageOnUi("获取设备信息失败， " + retCode + " " + message);
            }
        });
    }

    @Override
    public void onDeviceFound(BtDeviceInfo btDeviceInfo) {
        // Keeps the raw result and converts it to a DeviceInfo with the same name and identifier
        // for the list.
        foundDevices.add(btDeviceInfo);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setName(btDeviceInfo.name);
        deviceInfo.setIdentifier(btDeviceInfo.identifier);
        addDevice(deviceInfo);
    }

    @Override
    public void connectDevice(final DeviceInfo info) {
        // Stores the chosen MAC and name (the name becomes snStr), drops any current link and
        // hides the scan spinner before connecting.
        showToggle(getString(R.string.dz_connect_device_progress), false);
        macAddress = info.getIdentifier();
        snStr = info.getName();
        posManager.disconnect();
        scanningProgressBar.setVisibility(View.GONE);
        posManager.connect(info.getIdentifier(), new ConnectCallback() {
            @Override
            public void onError(int retCode, String message) {
                dismissProgress();
                // Codes -16 and -15 get their own messages; any other code gets the general
                // failure text.
                if (retCode == -16) {
                    showMessageOnUi(context.getString(R.string.dz_open_blth_authorized_failed_msg));
                } else if (retCode == -15) {
                    showMessageOnUi("蓝牙匹配失败,请检查POS机状态");
                } else {
                    showMessageOnUi(context.getString(R.string.dz_open_blth_failed_msg));
                }
            }

            @Override
            public void openSucc() {
                // 判断是否可以重新连接成功，有效连接
                if (posManager.isConnected()) {
                    posManager.sendInitCommand(new DataCallback() {
                        @Override
                        public void onPosInfo(CardResponse response) {
                            // A non-null reply is stored in posInfo before the MAC check, so a
                            // reply from another reader still replaces it. A null reply shows an
                            // error.
                            if (response != null) {
                                // 判断当前连接的设备是否是列表点击选中的设备
                                posInfo = response;
                                // A reader reporting a different MAC leads to one reconnect to the
                                // chosen identifier while a Bluetooth link exists. If the second
                                // reply still does not match, an error is shown and nothing more
                                // is tried.
                                if (macAddress.equals(response.mac)) {
                                    // 判断是否升级固件版本
                                    checkPosFirmware();
                                } else {
                                    // 检测当前是否存在BlueTooth连接
                                    if (BluetoothHelper.getInstance(posManager.context).isConnected()) {
                                        // 重新连接选中的设备
                                        posManager.connect(info.getIdentifier(), new ConnectCallback() {
                                            @Override
                                            public void openSucc() {
                                                showMessageOnUi("蓝牙连接成功");
                                                posManager.sendInitCommand(new DataCallback() {
                                                    @Override
                                                    public void onPosInfo(CardResponse checked) {
                                                        if (checked != null && macAddress.equals(checked.mac)) {
                                                            posInfo = checked;
                                                            checkPosFirmware();
                                                        } else {
                                                            dismissProgress();
                                                            showMessageOnUi("当前设备状态有误,请重新连接");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(int retCode, String message) {
                                                        dismissProgress();
                                                        showMessageOnUi("获取设备信息失败， " + retCode + " " + message);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(int retCode, String message) {
                                                dismissProgress();
                                                showMessageOnUi("蓝牙连接： " + retCode + message);
                                            }
                                        });
                                    } else {
                                        dismissProgress();
                                        showMessageOnUi("当前设备状态有误,请重新连接");
                                    }
                                }
                            } else {
                                // 设备信息为空
                                dismissProgress();
                                showMessage("当前设备状态有误,请重新连接");
                            }
                        }

                        @Override
                        public void onError(int retCode, String message) {
                            dismissProgress();
                            showMessage("获取设备信息失败， " + retCode + " " + message);
                        }
                    });
                } else {
                    // Without a live link, connect is called again on the same MAC with this same
                    // callback, so openSucc runs again when that connection opens.
                    posManager.connect(macAddress, this);
                }
            }
        });
    }
    
    
    @Override
    public void setLoading(boolean loading) {
        // Only loading = false fills the reused intent for PaymentDZActivity, with scanFrom 3 and
        // authenticateSuccess false; the activity is not started here.
        if (!loading) {
            intent.setClass(context, PaymentDZActivity.class);
            intent.putExtra("snStr", snStr);
            intent.putExtra("macAddress", macAddress);
            intent.putExtra("scanFrom", 3);
            intent.putExtra("posPrice", posPrice);
            intent.putExtra("posPriceAlert", posPriceAlert);
            intent.putExtra("busChannelId", busChannelId);
            intent.putExtra("authenticateSuccess", false);
        }
        super.setLoading(loading);
    }
    
    @Override
    public void onCardInfo(final String pwdStr,
                                         String pinStr,
                                         String cardNumber,
                                         String bankCardId,
                                         String identity,
                                         final String toBeWrittenTerminal,
                                         final String toBeWrittenMerchant) {
        // 写入商户号和终端号
        byte slotID = 0x02;
        // posInfo is dereferenced here on every path, so card info must arrive after a connection
        // has stored it.
        byte[] arry = posInfo.data;
        // A non-empty password leads to the slot writes and then the password bind. Otherwise a
        // non-empty PIN binds at once without writing, and with neither, setLoading gets
        // authenticated.
        if (!TextUtils.isEmpty(pwdStr)) {
            posManager.setMerchantParams(slotID, toBeWrittenMerchant, new StatusCallback() {
                @Override
                public void onSuccess() {
                    // 设置商户号成功
                    showMessage("设置商户号成功");
                    // The terminal value goes to slot 3 only after the merchant value in slot 2
                    // succeeds. A failed slot 3 write is reported.
                    posManager.setMerchantParams(3, toBeWrittenTerminal, new StatusCallback() {
                        // Once slot 3 is written, slot 2 is read back and shown before the
                        // password bind. An error in the merchant write, the terminal write or
                        // this read shows a message, and no bind request is sent.
                        @Override
                        public void onSuccess() {
                            // 查询用户参数
                            posManager.getUserData(2, new UserDataCallback() {
                                @Override
                                public void onGetUserDataSucc(String userData) {
                                    // A null read still sets terminalWritten and binds; it only
                                    // skips the message.
                                    if (userData != null ) {
                                        showMessage("商户终端号：" + userData);
                                    }
                                    terminalWritten = true;
                                    ((PosCardPresenter) posDataHandler).verifyPasswordAndBind(posInfo.deviceId,
                                            pwdStr, cardNumber, bankCardId, identity);
                                }

                                @Override
                                public void onError(int retCode, String message) {
                                    // 商户终端号写入失败
                                    StringBuilder builder =
                                            LogMessages.newBuilderWith("终端号：")
                                                    .append(toBeWrittenTerminal).append("; 商户号：")
                                                    .append(toBeWrittenMerchant).append("写入失败！");
                                    showMessage(builder.toString());
                                }
                            }, 10);
                        }

                        @Override
                        public void onError(int retCode, String message) {
                            showMessage(LogMessages.newBuilderWith("终端号:").append(toBeWrittenTerminal)
                                    .append("设置终端号失败，").append(message).toString());
                        }
                    }, 5);
                }

                @Override
                public void onError(int retCode, String message) {
                    // 设置商户号失败
                    showMessage(LogMessages.newBuilderWith("商户号:").append(toBeWrittenMerchant)
                            .append("设置商户号失败，").append(message).toString());
                }
            }, 5);
        } else if(!TextUtils.isEmpty(pinStr)){
            ((PosCardPresenter) posDataHandler).verifyPinAndBind(posInfo.deviceId,
                    cardNumber, bankCardId, identity);
        } else {
            setLoading(authenticated);
        }
    }

    /**
     * Returns for a non-null activity; for null, throw null raises a NullPointerException.
     */
    public static void rejectActivity(SelectDingZhiPosBtDeviceActivity activity) {
        if (activity != null) {
            return;
        }
        throw null;
    }
}
