/*
 * Runs payment through a CardReaderManager reader and a PosCardPresenter. initData obtains the
 * reader and the presenter, and both must be set before any payment call. startPosPayment and the
 * dialog's equipment button check the reader's connection first. startPayment sends an init
 * command and then starts the card read. onAuthTimeout either starts a new CardReadTask or sends
 * the card data, depending on lastAuthResult.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;

import app.callback.CardReaderManager;
import app.callback.command.CardResponse;
import app.callback.command.DataCallback;
import app.common.text.helper.TextHelper;
import app.net.callback.ActionListener;
import app.pay.net.contract.PayCallbackD;
import app.pay.presenter.CardReadTask;
import app.pay.presenter.PosCardPresenter;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;

import com.lorsatix.pay.R;

public class PaymentDZActivity extends PayMentActivity {
    public CardReaderManager deviceManager;
    public PayCallbackD paymentPresenter;

    @Override
    public void onAuthTimeout(int status, String msg) {
        if (lastAuthResult) {
            MoneyFormatter.format(0);
            if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
                String amountText = paymentMoneyEv.getText().toString();
            } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
                String amountText = paymentMoneyTv.getText().toString();
            }
            dismissProgress();
            super.showNotice(222222, getString(R.string.once_again));
            PosCardPresenter presenter = (PosCardPresenter) paymentPresenter;
            // The retry runs on its own thread and receives the presenter along with the timeout's
            // status and message.
            new Thread(new CardReadTask(presenter, msg, status)).start();
        } else {
            ((PosCardPresenter) paymentPresenter).sendCardData();
        }
    }

    @Override
    public void showNotice(int status, String msg) {
        super.showNotice(status, msg);
    }

    @Override
    public void startPosPayment() {
        if (!deviceManager.isConnected()) {
            showConnectPosDialog();
            return;
        }
        super.startPosPayment();
    }

    @Override
    public void startPayment(final int cashierAmount, final String posAddress, final String payMentType) {
        // startCardRead below runs right after sendInitCommand returns, using snStr as it is at
        // that moment. The serial from onResponse reaches snStr only when that callback runs, and
        // an error leaves snStr unchanged.
        deviceManager.sendInitCommand(new DataCallback(){

            @Override
            public void onResponse(CardResponse cardResponse) {
                snStr = cardResponse.serialNumber;
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        ((PosCardPresenter) paymentPresenter).startCardRead(snStr, cashierAmount, remarksEt.getText().toString(), businessCategoryTv.getText().toString(), busChannelId);
    }

    @Override
    public void initView() {
        super.initView();
        alertDialog = new DialogBuilder(this);
        alertDialog.dialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.prompt_box));
        alertDialog.setNeutralButton(getString(R.string.equipment), new ActionListener() {
            @Override
            public void onAction() {
                // Without a connected reader the connect dialog is shown and nothing is read.
                if (!deviceManager.isConnected()) {
                    showConnectPosDialog();
                    return;
                }
                // Only when scanFrom is 3 does the equipment button start a card read, with the
                // raw entered amount converted by TextHelper.toInt.
                if (scanFrom == 3) {
                    // 计算实付款金额
                    final String amountText = paymentMoneyEv.getText().toString();
                    showToggle(getString(R.string.processing), false);
                    Thread thread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            ((PosCardPresenter) paymentPresenter).startCardRead(snStr, TextHelper.toInt(amountText), remarksEt.getText().toString(), businessCategoryTv.getText().toString(),busChannelId);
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
                // button is still disabled.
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
        deviceManager = CardReaderManager.getInstance(getApplicationContext());
        // The presenter gets this activity as its view, so its callbacks such as onAuthTimeout
        // come back here.
        paymentPresenter = new PosCardPresenter(this);
    }

}
