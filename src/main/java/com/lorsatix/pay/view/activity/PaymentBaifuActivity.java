/*
 * Drives a PaxCSwiper card reader through a CardSwipePresenter during payment. initData takes
 * custData from the launching intent, creates the presenter and registers it as the reader's swipe
 * listener. It must run before any payment call, because paxCSwiper and paymentPresenter are
 * assigned there. The payment paths check the reader's connection first: startPosPayment shows the
 * connect dialog, while startPayment opens the device on a worker thread. initView builds a prompt
 * dialog whose equipment button starts an EMV transaction when scanFrom is 3.
 */
package com.lorsatix.pay.view.activity;

import android.text.TextUtils;

import app.common.text.helper.TextHelper;
import app.net.callback.ActionListener;
import app.pay.net.contract.SwipeCallback;
import app.pay.presenter.CardSwipePresenter;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.pax.cswiper.api.PaxCSwiper;
import com.pax.cswiper.util.DeviceInfo;
import com.pax.cswiper.util.TerminalInfo;

public class PaymentBaifuActivity extends PayMentActivity{

    public PaxCSwiper paxCSwiper;
    public SwipeCallback paymentPresenter;
    /**
     * Comes from the "custData" intent extra and is passed unchanged into every
     * startEmvTransaction call.
     */
    public PosBinding.DataBean.CustDataBean custData;

    @Override
    public void showNotice(int status, String msg) {
        super.showNotice(status, msg);
    }

    @Override
    public void startPosPayment() {
        // With no reader connected, the connect dialog is shown and the superclass flow never
        // starts.
        if (!paxCSwiper.isDeviceConnected()) {
            showConnectPosDialog();
            return;
        }
        super.startPosPayment();
    }

    @Override
    public void startPayment(final int cashierAmount, final String posAddress, final String payMentType) {
        // Formatted once before the branch, so the connected path and the open-then-start path
        // send the same amount text.
        final String amountText = MoneyFormatter.format(cashierAmount);
        if (paxCSwiper.isDeviceConnected()) {
            ((CardSwipePresenter) paymentPresenter).startEmvTransaction(snStr,amountText,posAddress,payMentType,custData, busChannelId);
        } else {
            // openDevice runs off the main thread using snStr and macAddress, and the transaction
            // starts only if the open succeeds; otherwise connect_failed is shown.
            Thread thread = new Thread(() -> {
                boolean isOpen = paxCSwiper.openDevice(new DeviceInfo(snStr, macAddress));
                if (isOpen) {
                    ((CardSwipePresenter) paymentPresenter).startEmvTransaction(snStr,amountText, posAddress, payMentType,custData, busChannelId);
                } else {
                    showTitle(getString(R.string.connect_failed));
                }
            });
            thread.start();
        }
    }

    @Override
    public void onAuthTimeout(int status, String msg) {

    }

    @Override
    public void initView() {
        super.initView();
        alertDialog = new DialogBuilder(this);
        // Not cancelable, so the dialog closes only through its buttons.
        alertDialog.dialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.prompt_box));
        alertDialog.setNeutralButton(getString(R.string.equipment), new ActionListener() {
            @Override
            public void onAction() {
                if (!paxCSwiper.isDeviceConnected()) {
                    showConnectPosDialog();
                    return;
                }
                if (scanFrom == 3) {
                    // 计算实付款金额
                    final String amountText = paymentMoneyEv.getText().toString();
                    showToggle(getString(R.string.processing), false);
                    Thread thread = new Thread(() -> {
                        // If getTermInfo returns null, no transaction is started.
                        TerminalInfo terminalInfo = paxCSwiper.getTermInfo();
                        if (terminalInfo != null) {
                            // The terminal's tusn is used as the device id when present, with ksn
                            // as the fallback. The amount text is parsed and then reformatted
                            // before it is sent.
                            if (TextUtils.isEmpty(terminalInfo.tusn)) {
                                ((CardSwipePresenter) paymentPresenter).startEmvTransaction(terminalInfo.ksn, MoneyFormatter.format(Integer.valueOf(MoneyFormatter.parseAmount(amountText))), remarksEt.getText().toString(), businessCategoryTv.getText().toString(),custData, busChannelId);
                            } else {
                                ((CardSwipePresenter) paymentPresenter).startEmvTransaction(terminalInfo.tusn, MoneyFormatter.format(Integer.valueOf(MoneyFormatter.parseAmount(amountText))), remarksEt.getText().toString(), businessCategoryTv.getText().toString(),custData, busChannelId);
                            }
                        }
                    });
                    thread.start();
                }
            }
        });
        alertDialog.setConfirmButton(getString(R.string.cancel), new ActionListener() {
            @Override
            public void onAction() {
                alertDialog.dismiss();
                // Re-enables the confirm button only when an amount has been entered and the
                // button is currently disabled.
                if (!TextHelper.isEmpty(paymentMoneyEv) && !paymentAffirmBtn.isEnabled()){
                    paymentAffirmBtn.setEnabled(true);
                    paymentAffirmBtn.setBackgroundResource(R.drawable.btn_selector);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        intent = getIntent();
        custData = (PosBinding.DataBean.CustDataBean) intent.getSerializableExtra("custData");
        paymentPresenter = new CardSwipePresenter(this);
        paxCSwiper = PaxCSwiper.getInstance(context);
        // With the presenter registered as the swipe listener, reader events go straight to it
        // rather than to this activity.
        paxCSwiper.setSwipeListener(paymentPresenter);    }

}
