/*
 * Runs card payment through a Bluetooth card reader reached via the inherited landiReader, with a
 * LandiCardController created in initData as the presenter. startPosPayment and the retry button
 * check landiReader.isConnect and show the connect-POS dialog when it is false. connectAndSubmit
 * starts the swipe with the reader's serial, first connecting by Bluetooth to macAddress when
 * needed. onAuthTimeout either has the reader take a PIN for the amount in cents or submits the
 * card data.
 */
package com.lorsatix.pay.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.landicorp.android.mpos.newReader.PublicInterface;
import com.lorsatix.pay.R;

import app.common.input.util.InputUtils;
import app.net.callback.ActionListener;
import app.pay.net.contract.ReadCardCallback;
import app.pay.presenter.LandiCardController;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;

/**
 * android平台
 * 手机蓝牙刷卡（连迪POS）
 */
public class PaymentLiandiActivity extends PayMentActivity {
    /**
     * Declared as ReadCardCallback but assigned a LandiCardController in initData; every cast to
     * LandiCardController below relies on that.
     */
    public ReadCardCallback payProcessor;

    @Override
    public void initData() {
        super.initData();
        context = this;
        payProcessor = new LandiCardController(this);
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

                        // With no reader connection the retry only offers the connect dialog;
                        // while connected, any scanFrom other than 3 makes it do nothing.
                        if (!landiReader.isConnect()) {
                            showConnectPosDialog();
                        } else {
                            if (scanFrom == 3) {
                                // Captured on the UI thread as a final local for the worker
                                // thread.
                                final String money = paymentMoneyEv.getText().toString();
                                showToggle( getString(R.string.receiving_money), false);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((LandiCardController) payProcessor).startSwipe(landiReader.getDeviceInfo().getLandiSn(), InputUtils.parseIntValue(money)
                                                , remarksEt.getText().toString(), businessCategoryTv.getText().toString()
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
                        // The confirm button is re-enabled, with its enabled background, only when
                        // an amount is entered and the button is currently disabled.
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
    public void startPosPayment() {
        if (!landiReader.isConnect()) {
            showConnectPosDialog();
        } else {
            super.startPosPayment();
        }
    }

    @Override
    public void connectAndSubmit(int type, String cardNo, String pinBlock) {
        // When connected the swipe starts at once. Otherwise the listener keeps the card number,
        // type and pin block and makes the same startSwipe call from connectSuccess.
        if (landiReader.isConnect()) {
            ((LandiCardController) payProcessor).startSwipe(landiReader.getDeviceInfo().getLandiSn()
                    , type, cardNo, pinBlock,busChannelId);
        } else {
            landiReader.connectDeviceWithBluetooth(macAddress, new PublicInterface.ConnectDeviceListener() {
                @Override
                public void connectSuccess() {
                    ((LandiCardController) payProcessor).startSwipe(landiReader.getDeviceInfo().getLandiSn()
                            , type, cardNo, pinBlock,busChannelId);
                }

                @Override
                public void connectFailed(final String errMsg) {
                    // The failure callback moves to the UI thread before touching views; the
                    // loading closes either way, and the error notice shows only for a non-empty
                    // message.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            hideLoading();
                            if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
                                showNotice(errMsg);
                            }
                        }
                    });

                }

                @Override
                public void deviceDisconnect() {
                    // The unplugged notice is shown without closing the loading.
                    showNotice(getString(R.string.bt_device_plugout));
                }
            });
        }
    }

    @Override
    public void showNotice(int code, String msg) {
        super.showNotice(code, msg);
    }

    @Override
    public void onAuthTimeout(int pinMode, String prompt) {
        // When lastAuthResult is true the reader is asked for a PIN; otherwise the card data is
        // submitted without one.
        if (lastAuthResult) {
            // Falls back to the formatted zero when neither amount field is visible; the edit
            // field wins when both are.
            String moneyTemp = MoneyFormatter.format(0);
            if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
                moneyTemp = paymentMoneyEv.getText().toString();
            } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
                moneyTemp = paymentMoneyTv.getText().toString();
            }
            final String money=moneyTemp;
            hideLoading();
            super.showNotice(222222, getString(R.string.please_input_pwd_tips));
            // toCents turns the displayed amount into a cents string, which is parsed as a long; a
            // string that is not a whole number makes parseLong throw NumberFormatException.
            long amount = Long.parseLong(MoneyFormatter.toCents(money));
            LandiCardController controller = (LandiCardController) payProcessor;
            // The controller is passed both as the owner of the reader and as the listener for the
            // PIN result.
            controller.reader.inputPin(amount, pinMode, prompt, controller);
        } else {
            ((LandiCardController) payProcessor).submitCardData();
        }
    }
}
