/*
 * Runs card payment through a Bluetooth POS driven by the static Controler API, with a
 * MofangPresenterImpl as presenter. Connection is checked with Controler.posConnected, and device
 * calls such as connectPos, ReadPosInfo and InputPin run on new threads. View updates from those
 * threads go back through runOnUiThread. connectAndSubmit connects to macAddress when needed,
 * reads the device serial and starts the swipe. onAuthTimeout collects a PIN on the device, stores
 * its pin block in the presenter and then submits the card data, and readFailed is the shared
 * check after each ReadPosInfo.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;

import com.landicorp.robert.comm.util.StringUtil;
import com.lorsatix.pay.R;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;

import app.common.input.util.InputUtils;
import app.net.callback.ActionListener;
import app.pay.core.contract.PosPayPresenter;
import app.pay.presenter.MofangPresenterImpl;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;

/**
 * 安卓平台
 * 蓝牙POS刷卡（魔方POS）
 */
public class PaymentMofangActivity extends PayMentActivity {
    /**
     * Holds a MofangPresenterImpl; the casts in onAuthTimeout rely on that to set its pinBlock.
     */
    public PosPayPresenter payProcessor;

    @Override
    public void initData() {
        super.initData();
        context = this;
        // Created only when still null, so a repeated initData keeps the same presenter and any
        // pinBlock already stored in it.
        if (payProcessor == null) {
            payProcessor = new MofangPresenterImpl(this);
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

                        // Without a POS connection the retry only offers the connect dialog; while
                        // connected, any scanFrom other than 3 makes it do nothing.
                        if (!Controler.posConnected()) {
                            showConnectPosDialog();
                        } else {

                            if (scanFrom == 3) {
                                // Captured on the UI thread as a final local before the worker
                                // thread reads it.
                                final String money = paymentMoneyEv.getText().toString();
                                showToggle( getString(R.string.receiving_money), false);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ReadPosInfo runs on the worker thread because it talks
                                        // to the device.
                                        ReadPosInfoResult readPosInfoResult = Controler.ReadPosInfo();
                                        // On failure readFailed has already posted the loading
                                        // close and the notice, so the swipe is simply skipped.
                                        if (readFailed(readPosInfoResult)) {
                                            return;
                                        }
                                        // The device serial from ReadPosInfo is passed as the
                                        // first swipe argument.
                                        payProcessor.startSwipe(readPosInfoResult.sn, InputUtils.parseIntValue(money)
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
        if (!Controler.posConnected()) {
            showConnectPosDialog();
        } else {
            super.startPosPayment();
        }
    }

    @Override
    public void connectAndSubmit(final int type, final String cardNo, final String pinBlock) {
        // Both branches read the serial and then start the swipe with the given type, card number
        // and pin block; the second branch first connects to macAddress.
        if (Controler.posConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 读取编码
                    ReadPosInfoResult posInfoResult = Controler.ReadPosInfo();
                    if (readFailed(posInfoResult)) {
                        return;
                    }
                    payProcessor.startSwipe(posInfoResult.sn, type, cardNo, pinBlock,busChannelId);
                }
            }).start();

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // connectPos runs on the worker thread. When bConnected is false its errmsg is
                    // shown on the UI thread and no swipe starts.
                    ConnectPosResult connectPosResult = Controler
                            .connectPos(macAddress);
                    if (connectPosResult.bConnected) {
                        // 读取编码
                        ReadPosInfoResult posInfoResult = Controler.ReadPosInfo();
                        if (readFailed(posInfoResult)) {
                            return;
                        }
                        payProcessor.startSwipe(posInfoResult.sn, type, cardNo, pinBlock,busChannelId);
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                showNotice(connectPosResult.errmsg);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    public void showNotice(int code, String msg) {
        super.showNotice(code, msg);
    }

    @Override
    public void onAuthTimeout(final int pinMode, final String prompt) {
        // When lastAuthResult is true a PIN is taken on the device first; otherwise the card data
        // is submitted directly.
        if (lastAuthResult) {
            String money = MoneyFormatter.format(0);
            if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
                money = paymentMoneyEv.getText().toString();
            } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
                money = paymentMoneyTv.getText().toString();
            }
            hideLoading();
            super.showNotice(222222, getString(R.string.please_input_pwd_tips));
            // The notice is shown before the worker starts, so the prompt is visible while
            // InputPin waits on the device.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final InputPinResult inputPinResult = Controler.InputPin((byte) 6, (byte) pinMode, prompt);

                    // Three outcomes: NOERROR with the OK key stores the pin block and submits;
                    // NOERROR with any other key shows the cancelled-input notice; any other
                    // commResult closes the loading and shows the password-error notice.
                    if (inputPinResult.commResult == CommEnum.COMMRET.NOERROR) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                        // keyType.equals is called on the result, so keyType must be non-null
                        // whenever commResult is NOERROR.
                        if (inputPinResult.keyType.equals(CommEnum.POSKEYTYPE.OK)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 密码个数为0时，pinblock为空。
                                    if (inputPinResult.pwdLen == 0) {
                                        ((MofangPresenterImpl) payProcessor).pinBlock = "";
                                    } else {
                                        ((MofangPresenterImpl) payProcessor).pinBlock = StringUtil.byte2HexStr(inputPinResult.pinBlock);
                                    }
                                    // Runs on the UI thread after pinBlock is set, so the value is
                                    // in place before submission.
                                    payProcessor.submitCardData();
                                }
                            });

                        } else {
                            // Any key other than OK ends the attempt here without submitting.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showNotice(123456, getString(R.string.cancel_input_pwd));
                                }
                            });

                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showNotice(getString(R.string.pay_pwd_error));
                            }
                        });

                    }
                }
            }).start();
        } else {
            // Submits with whatever pinBlock the presenter already holds.
            payProcessor.submitCardData();
        }
    }

    /** A failed ReadPosInfo ends the attempt: the loading closes and the connect-failed notice shows, on the UI thread. */
    private boolean readFailed(ReadPosInfoResult result) {
        // Returns false only for NOERROR. Any other commResult posts the notice and returns true
        // so the calling worker thread stops before swiping.
        if (result.commResult == CommEnum.COMMRET.NOERROR) {
            return false;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                showNotice(getString(R.string.pay_pwd_error));
            }
        });
        return true;
    }
}
