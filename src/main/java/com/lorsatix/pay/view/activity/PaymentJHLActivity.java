/*
 * Drives card payment through a Bluetooth card reader reached via BluetoothIBridgeAdapter,
 * building on the shared payment screen in PayMentActivity. initData creates the card presenter
 * and hands it to the adapter, and reader events then reach this screen through the
 * BluetoothCallback methods. startPosPayment and the retry button swipe only when the adapter
 * exists and reports a connection; otherwise they show the connect-POS dialog. The retry dialog
 * built in initView restarts the swipe, or cancels and re-enables the confirm button.
 * onAuthTimeout either asks the reader for a PIN or submits the card data directly.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.lorsatix.pay.R;

import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.common.input.util.InputUtils;
import app.net.callback.ActionListener;
import app.pay.core.contract.PosPayPresenter;
import app.pay.presenter.PosCardPresenter2;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;
import app.pay.password.BluetoothCallback;

import java.util.ArrayList;

public class PaymentJHLActivity extends PayMentActivity implements BluetoothCallback {

    /**
     * Assigned in initData and null until then, which is why the connection checks test it.
     */
    public BluetoothIBridgeAdapter connectionManager;
    public PosPayPresenter payProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startPosPayment() {
        // isConnected is a static call, so the null test is the only part of this check that looks
        // at whether initData produced an adapter.
        if (connectionManager != null && BluetoothIBridgeAdapter.isConnected()) {
            super.startPosPayment();
        } else {
            showConnectPosDialog();
        }
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        // payProcessor must be created before connectionManager, because getInstance receives it
        // cast to PosCardPresenter2. The cast holds only because it was just assigned one.
        payProcessor = new PosCardPresenter2(this);
        connectionManager = BluetoothIBridgeAdapter.init((PosCardPresenter2) payProcessor, context);
    }

    @Override
    public void initView() {
        super.initView();
        alertDialog = new DialogBuilder(this);
        alertDialog.dialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.please_retry_tips));
        alertDialog.setNeutralButton(getString(R.string.retry_to_receive_money),
                new ActionListener() {
                    @Override
                    public void onAction() {

                        // Same connection gate as startPosPayment, so a retry never swipes on a
                        // disconnected reader.
                        if (connectionManager != null && BluetoothIBridgeAdapter.isConnected()) {
                            // While connected, any scanFrom other than 3 makes the retry button do
                            // nothing here.
                            if (scanFrom == 3) {
                                // The amount text is captured into a final local on the UI thread
                                // before the worker starts; the remarks and category views are
                                // still read inside run.
                                final String money = paymentMoneyEv.getText().toString();
                                showToggle( getString(R.string.receiving_money), false);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The first argument is the reader serial, here taken from
                                        // snStr rather than from a pairing report as in
                                        // showPairing.
                                        payProcessor.startSwipe(snStr, InputUtils.parseIntValue(money)
                                                , remarksEt.getText().toString(), businessCategoryTv.getText().toString()
                                                , busChannelId);
                                    }
                                }).start();
                            }
                        } else {
                            showConnectPosDialog();
                        }

                    }
                });
        alertDialog.setConfirmButton(getString(R.string.cancel),
                new ActionListener() {
                    @Override
                    public void onAction() {
                        // The confirm button is re-enabled, with its enabled background, only when
                        // an amount is entered and the button is currently disabled.
                        alertDialog.dismiss();
                        if (!InputUtils.isTextEmpty(paymentMoneyEv)) {
                            if (!paymentAffirmBtn.isEnabled()) {
                                paymentAffirmBtn.setEnabled(true);
                                paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
                            }
                        }
                    }
                });
    }

    @Override
    public void showSignal(Boolean s, int signal) {

    }

    @Override
    public void showSignalMessage(Boolean s, int msg, String errMsg) {

    }

    @Override
    public void showPairing(String mac, String serial) {
        // macAddress must be non-null here because equals is called on it. A pairing report from
        // any other address disconnects that device and starts a connection to macAddress instead
        // of swiping.
        if (macAddress.equals(mac)) {
            String money = paymentMoneyEv.getText().toString();
            // The serial from the pairing report is passed to the swipe together with the entered
            // amount parsed to an int.
            payProcessor.startSwipe(serial, InputUtils.parseIntValue(money)
                    , remarksEt.getText().toString(), businessCategoryTv.getText().toString()
                    , busChannelId);
        } else {
            BluetoothIBridgeAdapter.disconnect();
            connectionManager.connectDevice(macAddress);
        }
    }

    @Override
    public void showDeviceList(ArrayList<BluetoothIBridgeDevice> arrayList) {

    }

    @Override
    public void showResult(boolean suc, String msg, int code) {

    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanStop() {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected(String address) {

    }

    @Override
    public void connectAndSubmit(int e, String address, String name) {
        // When already connected, queryInfo is requested from the reader instead of reconnecting;
        // otherwise the connection goes to the screen's macAddress.
        if (BluetoothIBridgeAdapter.isConnected()) {
            connectionManager.queryInfo();
        } else {
            connectionManager.connectDevice(macAddress);
        }
    }

    @Override
    public void onAuthTimeout(int pinMode, String prompt) {
        // When lastAuthResult is true the loading closes, the PIN prompt notice shows and
        // sendPinPacket asks the reader for a PIN. Otherwise the card data is submitted without
        // one.
        if (lastAuthResult) {
            String money = MoneyFormatter.format(0);
            if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
                money = paymentMoneyEv.getText().toString();
            } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
                money = paymentMoneyTv.getText().toString();
            }
            hideLoading();
            showNotice(222222, getString(R.string.please_input_pwd_tips));
            BluetoothIBridgeAdapter.sendPinPacket();
        } else {
            payProcessor.submitCardData();
        }
    }
}
