package com.lorsatix.pay.view.activity;

import android.view.View;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.lorsatix.pay.R;

import app.common.input.util.InputUtils;
import app.net.callback.ActionListener;
import app.pay.main.presenter.SwipePresenter;
import app.pay.presenter.PosSwipeController;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;
import app.pay.password.DevicePrintCallback;
import app.pos.comm.ConnectionState;
import app.pos.swipe.DeviceCallback;
import app.pos.swipe.PinBlockTask;
import app.pos.swipe.CSwipeController;
import app.util3.Logger;

import java.util.ArrayList;

public class PaymentLGActivity extends PayMentActivity implements DevicePrintCallback {
    public DeviceCallback deviceManager;
    public SwipePresenter payProcessor;

    @Override
    public void initData() {
        super.initData();
        deviceManager= CSwipeController.getInstance(getApplication());
    }

    @Override
    public void refreshView() {
        if (payProcessor == null) {
            payProcessor=new PosSwipeController(this,deviceManager);
        }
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
                        ConnectionState connection = ((CSwipeController) deviceManager).controller.blueManager.connectionState;
                        if (connection == null || !connection.connected) {
                            showConnectPosDialog();
                        } else {
                            if (scanFrom == 3) {
                                final String money = paymentMoneyEv.getText().toString();
                                showToggle( getString(R.string.receiving_money), false);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((PosSwipeController) payProcessor).startSwipe(snStr, InputUtils.parseIntValue(money)
                                                , remarksEt.getText().toString(),businessCategoryTv.getText().toString()
                                                ,busChannelId);
                                    }
                                }).start();
                            }
                        }
                    }
                });
        alertDialog.setConfirmButton(getString(R.string.cancel),
                new ActionListener() {
                    @Override
                    public void onAction() {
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
    public void showSignal(Boolean isOn, int intensity) {

    }

    @Override
    public void showSignalMessage(Boolean isOn, int intensity, String desc) {

    }

    @Override
    public void showPairing(String mac, String serial) {

    }

    @Override
    public void showPrintStatus(String infoKey, String infoValue, String infoDesc) {

    }

    @Override
    public void showDeviceList(ArrayList<BluetoothIBridgeDevice> arrayList) {

    }

    @Override
    public void showResult(boolean isReady, String msg, int code) {

    }

    @Override
    public void startPosPayment() {
        ConnectionState connection = ((CSwipeController) deviceManager).controller.blueManager.connectionState;
        if (connection == null || !connection.connected) {
            showConnectPosDialog();
        } else {
            super.startPosPayment();
        }
    }

    @Override
    public void connectAndSubmit(int pinNum, String ksn, String block) {
        ((PosSwipeController) payProcessor).startSwipe(snStr, pinNum, remarksEt.getText().toString(),businessCategoryTv.getText().toString(), busChannelId);
    }

    @Override
    public void onDeviceReady(DeviceInfo deviceInfo) {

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
    public void onConnected(String device) {

    }

    @Override
    public void showNotice(int code, String msg) {
        super.showNotice(code, msg);
    }

    @Override
    public void onAuthTimeout(int pinMode, String prompt) {
        if (lastAuthResult) {
            int pinType = 0;
            String money = MoneyFormatter.format(0);
            if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
                money = paymentMoneyEv.getText().toString();
            } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
                money = paymentMoneyTv.getText().toString();
            }
            hideLoading();
            super.showNotice(222222, getString(R.string.please_input_pwd_tips));
            app.pos.swipe.PosSwipeController reader = ((CSwipeController) ((PosSwipeController) payProcessor).posSwipe).controller;
            Logger.log("POSCSwipeController", "enter getPinBlock ......");
            if (!reader.isBusy()) {
                char cardType = reader.cardType;
                if (cardType != '\u0001' && cardType != '\u0002' && cardType != '\u0003') {
                    ((PosSwipeController.SwipeListener) reader.callback).onError(1010);
                } else {
                    int state = reader.status;
                    if (state != 2 && state != 4) {
                        ((PosSwipeController.SwipeListener) reader.callback).onError(1010);
                    } else {
                        char currentType = reader.cardType;
                        if (currentType == '\u0001') {
                            pinType = 1;
                        } else if (currentType != '\u0002' && currentType != '\u0003') {
                            ((PosSwipeController.SwipeListener) reader.callback).onError(1010);
                            return;
                        }
                        reader.pinRequested = true;
                        (reader.workerThread = new Thread(new PinBlockTask(reader, pinType, pinMode))).start();
                    }
                }
            }
        } else {
            ((PosSwipeController) payProcessor).submitCardData();
        }
    }
}
