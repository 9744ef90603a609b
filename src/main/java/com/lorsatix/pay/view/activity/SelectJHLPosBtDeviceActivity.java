/*
 * Bluetooth device picker for JHL readers. It scans through the BluetoothIBridgeAdapter owned by
 * the presenter, then connects to or queries the chosen device. Reader callbacks then load keys,
 * or hand off to PaymentJHLActivity when no card data arrives. initPresenter must run before
 * startScan or onDeviceSelected, because it sets both iwPresenter and scanner. onCardInfo stores
 * the card number, track data, terminal number and merchant number in fields that onConnected and
 * showResult read later. Those fields keep their empty defaults until a card-info callback
 * arrives.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.lorsatix.pay.R;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.mf.mpos.pub.Controler;

import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.pay.net.contract.PosKeyPresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PosCardPresenter2;
import app.util2.LogMessages;

import java.util.ArrayList;

public class SelectJHLPosBtDeviceActivity extends SelectPosBtDeviceActivity implements CommunicationManagerBase.DeviceSearchListener, AdapterView.OnItemClickListener, PublicInterface.ConnectDeviceListener, Controler.IControlerListener {

    /**
     * Passed to setLoading when onCardInfo finds no card or track data and scanFrom is not 2. It
     * defaults to false, which selects the payment-screen hand-off.
     */
    public boolean needAuth = false;
    /**
     * Not created here: it is the cardReader taken from the PosCardPresenter2 built in
     * initPresenter, so it is null until initPresenter has run.
     */
    public BluetoothIBridgeAdapter scanner;
    public PosKeyPresenter iwPresenter;
    /**
     * Filled from the sixth onCardInfo argument. Its concatenation with merchantNo is both
     * compared and sent in onConnected.
     */
    public String terminalNo = "";
    public String merchantNo = "";
    /**
     * Stored by onCardInfo and later passed to loadMasterKey from onConnected and showResult.
     */
    public String cardNumber = "";
    public String trackData ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any classic discovery still running on the inherited adapter when the screen is
        // torn down.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public void initPresenter(){
        super.initPresenter();
        iwPresenter = new PosCardPresenter2(this);
        // scanner must be assigned after iwPresenter, because it is read from the presenter's
        // cardReader. The cast needs iwPresenter to be exactly the PosCardPresenter2 created on
        // the previous line.
        scanner = ((PosCardPresenter2) iwPresenter).cardReader;
    }

    /**
     * 释放读卡器
     */
    @Override
    public void onDiscoveryFinished(){
        // Stops the reader-side scan before the base class handles the end of discovery.
        scanner.stopScan();
        super.onDiscoveryFinished();
    }

    /**
     * 启动扫描
     */
    @Override
    public void startScan(){
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                scanningProgressBar.setVisibility(View.VISIBLE);
                // Scans through the reader adapter, not the platform adapter, with the selected
                // model as the only filter entry. The progress bar is shown first so the user sees
                // the scan start.
                scanner.startDiscovery(new String[]{selectedModelFirst}, 60, 1);
            } else {
                showEnableBluetoothDialog();
            }
        }
    }

    @Override
    public void showDeviceList(final ArrayList<BluetoothIBridgeDevice> deviceList) {
        super.showDeviceList(deviceList);
    }

    @Override
    public void showPairing(String address, String deviceName) {
        // Compares against the MAC saved in onDeviceSelected. On a match, the device is
        // authenticated again if keys were already written, or its status is shown. Otherwise the
        // current link is dropped and the saved device is connected, not the reported one.
        if (macAddress.equals(address)) {
            if (keyWritten) {
                retryConnect();
            } else {
                showPrintStatus(deviceName, address, busChannelId);
            }
        } else {
            BluetoothIBridgeAdapter.disconnect();
            scanner.connectDevice(macAddress);
        }
    }

    /**
     * 选择设备
     */
    @Override
    public void onDeviceSelected(DeviceInfo deviceInfo) {
        super.onDeviceSelected(deviceInfo);
        scanner.stopScan();
        // Name and MAC are saved before connecting, because showPairing and setLoading read
        // macAddress and snStr later.
        snStr = deviceInfo.getName();
        macAddress = deviceInfo.getIdentifier();
        // An existing link is reused by asking for device info; only without a link is a new
        // connection opened.
        if (BluetoothIBridgeAdapter.isConnected()) {
            scanner.queryInfo();
        } else {
            scanner.connectDevice(deviceInfo.getIdentifier());
        }
    }

    /**
     * 设备已断开连接
     */
    @Override
    public void deviceDisconnect() {
        showToast(context.getString(R.string.devicedisconnect));
    }

    @Override
    public void onConnected(String mac) {
        // The reported value is checked against merchantNo followed by terminalNo; for example
        // "M01" and "T9" give "M01T9". On a match the master key is loaded with the stored card
        // data. Otherwise that same string is sent to the reader as an ASCII packet.
        if (mac.equals(merchantNo + terminalNo)) {
            iwPresenter.loadMasterKey(snStr, cardNumber, trackData);
        } else {
            scanner.sendAsciiPacket(merchantNo + terminalNo);
        }
    }

    @Override
    public void onConnecting() {
        showToast(getString(R.string.devicecurconnect));
    }

    @Override
    public void onScanStop() {
        showToast(context.getString(R.string.devicedisconnect));
    }


    @Override
    public void showResult(boolean debug, String message, int code) {
        // A true flag continues straight to master-key loading. A false flag ends the loading
        // state and reports the terminal number, merchant number and error code in a toast.
        if (debug) {
            iwPresenter.loadMasterKey(snStr, cardNumber, trackData);
        } else {
            hideLoading();
            showToast("终端号：" + terminalNo + "; 商户号：" + merchantNo + "; 写入失败！错误码：【" + code + "】");
        }
    }

    @Override
    public void showSignalMessage(Boolean paramBoolean, int paramInt, String message) {
        // Code -31 with a false flag hides the loading state, shows the loading dialog again on
        // the UI thread if it is not showing, and returns without paying. Every other result
        // submits an auth-code payment with the parsed receipt amount. That call needs iwPresenter
        // to also be a PayPresenter.
        if (paramInt == -31 && !paramBoolean) {
            hideLoading();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!loadingDialog.dialog.isShowing()) {
                        loadingDialog.dialog.show();
                    }
                }
            });
            return;
        }
        ((PayPresenter) iwPresenter).submitAuthCodePay(LogMessages.parseIntValue(receiptMoneyStr), message, remarkStr);
    }

    @Override
    public void onCardInfo(String cardNumber, String trackData, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7) {
        // All four values are stored before branching, so later callbacks see them even when this
        // method returns early.
        this.cardNumber = cardNumber;
        this.trackData = trackData;
        this.terminalNo = paramString6;
        this.merchantNo = paramString7;
        // Checks run in priority order: card number, then track data, then scanFrom 2, then the
        // payment hand-off. Only the first match runs.
        if (!TextUtils.isEmpty(cardNumber)) {
            scanner.sendAbort();
            return;
        }
        if (!TextUtils.isEmpty(trackData)) {
            iwPresenter.loadWorkKey(snStr, trackData);
            return;
        }
        // With scanFrom 2 and no card data, the device is authenticated again rather than sent to
        // payment.
        if (scanFrom == 2) {
            retryConnect();
            return;
        }
        setLoading(needAuth);
    }

    @Override
    public void setLoading(boolean authenticateSuccess) {
        // Only when authentication has not succeeded is the inherited intent retargeted to
        // PaymentJHLActivity with the device and price extras. In both cases the base class then
        // continues.
        if (!authenticateSuccess) {
            intent.setClass(context, PaymentJHLActivity.class);
            intent.putExtra("snStr", snStr);
            intent.putExtra("macAddress", macAddress); //设备mac地址
            intent.putExtra("scanFrom", 3);
            intent.putExtra("posPrice", posPrice);
            intent.putExtra("posPriceAlert", posPriceAlert);
            intent.putExtra("busChannelId",busChannelId);
            intent.putExtra("authenticateSuccess", false);
        }
        super.setLoading(authenticateSuccess);
    }

    public void retryConnect() {
        // The toggle is posted to the UI thread, so this method can be called from reader
        // callbacks. sendTimeout(2000L) is issued right after without waiting for the toggle.
        runOnUiThread(new Runnable() {
            public void run() {
                showToggle(getString(R.string.authenticating), false);
            }
        });
        scanner.sendTimeout(2000L);
    }

    /**
     * Left empty: signal-strength callbacks are ignored on this screen.
     */
    @Override
    public void showSignal(Boolean paramBoolean, int paramInt) {}
}
