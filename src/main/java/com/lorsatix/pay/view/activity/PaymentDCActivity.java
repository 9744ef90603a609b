/*
 * Runs payment through a SwiperManager reader and a KeyLoaderImpl presenter, which reports back
 * through messageHandler. messageHandler is a field initializer, so it already exists when
 * initData passes it to the presenter; refreshView swaps in a fresh presenter on the same reader
 * and handler. startPayment and the dialog's equipment button submit the payment, and
 * startPosPayment first checks the reader's connection. onAuthTimeout either asks the reader for a
 * new PIN block or resumes the payment, depending on lastAuthResult. onDestroy clears any queued
 * handler messages.
 */
package com.lorsatix.pay.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.common.text.helper.TextHelper;
import app.net.callback.ActionListener;
import app.pay.net.contract.PayCallbackE;
import app.pay.presenter.KeyLoaderImpl;
import app.dialog2.DialogBuilder;
import app.util3.MoneyFormatter;
import app.pay.password.InputPayCallback;
import app.firmware.PinBlockTask;
import app.firmware.SwipeController;
import app.firmware.SwiperManager;
import device.tasks.callback.SwiperListener;
import app.util3.Logger;

import com.lorsatix.pay.R;

import java.util.Map;

public class PaymentDCActivity extends PayMentActivity implements InputPayCallback {

    public PayCallbackE paymentPresenter;
    /**
     * Typed as SwiperListener but cast to SwiperManager wherever it is used, so initData's
     * getInstance result must be a SwiperManager.
     */
    public SwiperListener posManager;

    @Override
    public void showInputHint(String title) {

    }

    @Override
    public void setKeyboardMode(int mode) {

    }

    @Override
    public void showNotice(int status, String msg) {
        super.showNotice(status, msg);
    }

    @Override
    public void startPayment(int cashierAmount, String posAddress, String payMentType) {
        ((KeyLoaderImpl<?>) paymentPresenter).submitPayment(snStr, cashierAmount, remarksEt.getText().toString(), businessCategoryTv.getText().toString(), busChannelId);
    }

    @Override
    public void onAuthTimeout(int status, String msg) {
        // When lastAuthResult is true, the reader is re-armed for a new PIN entry; when it is
        // false, the presenter simply resumes the pending payment.
        if (lastAuthResult) {
            MoneyFormatter.format(0);
            if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
                String amountText = paymentMoneyEv.getText().toString();
            } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
                String amountText = paymentMoneyTv.getText().toString();
            }
            dismissProgress();
            super.showNotice(222222, getString(R.string.once_again));
            // Reaches the reader's controller by casting the presenter's swiper to SwiperManager
            // and taking its facade; any other wiring makes these casts throw ClassCastException.
            SwipeController controller = ((SwiperManager) ((KeyLoaderImpl<?>) paymentPresenter).swiper).facade;
            Logger.debug("......enter getPinBlock84 ......");
            // request the PIN block unless the reader is already busy
            if (!controller.isBusy()) {
                // altDataString (the PIN block) is static and so shared by every controller. It is emptied before
                // the reset and before the new task starts.
                SwipeController.altDataString = "";
                controller.resetState();
                // The PIN-block request runs on its own thread, so the main thread is not blocked
                // while waiting on the reader.
                new Thread(new PinBlockTask(controller, 30)).start();
            }
        } else {
            ((KeyLoaderImpl<?>) paymentPresenter).resumePayment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages after destruction keeps late presenter results from updating
        // views that are gone.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startPosPayment() {
        if (!((SwiperManager) posManager).isConnected()) {
            showConnectPosDialog();
            return;
        }
        super.startPosPayment();
    }

    @Override
    public void initData() {
        super.initData();
        posManager = SwiperManager.getInstance(getApplicationContext());
        // The presenter receives this activity, the message handler and the reader, so its results
        // come back as Messages handled below.
        paymentPresenter = new KeyLoaderImpl<>(this, messageHandler, posManager, 1);
    }

    @Override
    public void refreshView() {
        // Drops the current presenter and builds a new one on the same reader and handler; any
        // state held by the old presenter is lost.
        paymentPresenter = new KeyLoaderImpl<>(this, messageHandler, posManager, 1);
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
                if (!((SwiperManager) posManager).isConnected()) {
                    showConnectPosDialog();
                    return;
                }
                if (scanFrom == 3) {
                    // 计算实付款金额
                    final String amountText = paymentMoneyEv.getText().toString();
                    showToggle(getString(R.string.processing), false);
                    Thread thread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            ((KeyLoaderImpl<?>) paymentPresenter).submitPayment(snStr, TextHelper.toInt(amountText), remarksEt.getText().toString(), businessCategoryTv.getText().toString(), busChannelId);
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
                if (!TextHelper.isEmpty(paymentMoneyEv) && !paymentAffirmBtn.isEnabled()) {
                    paymentAffirmBtn.setEnabled(true);
                    paymentAffirmBtn.setBackgroundResource(R.drawable.btn_selector);
                }
            }
        });
    }

    /**
     * A Handler built with no arguments uses the looper of the constructing thread, which is the
     * main thread when the activity is created there, so showTitle runs on that thread. Codes 1001
     * to 1004 also close the progress dialog; unknown codes are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    dismissProgress();
                    showTitle(getString(R.string.scan_error));
                    break;
                case 1002:
                    dismissProgress();
                    showTitle(getString(R.string.scan_invalid));
                    break;
                case 1003:
                    dismissProgress();
                    showTitle(getString(R.string.device_not_found));
                    break;
                case 1004:
                    dismissProgress();
                    showTitle(getString(R.string.user_select));
                    break;
                case 1005:
                    showTitle("二维码：" + (String) msg.obj);
                    break;
                case 1006:
                    // The cast is unchecked, so the sender must put a Map<String, String> in
                    // msg.obj for this code.
                    Map<String, String> stringMap = (Map<String, String>) msg.obj;
                    Logger.debug(TextHelper.newBuilder("设备信息：").append(stringMap.toString()).toString());
                    showTitle(TextHelper.newBuilder("获取设备信息成功").append(stringMap.toString()).toString());
                    break;
                case 1007:
                    showTitle((String) msg.obj);
                    break;
                case 1008:
                    // Unboxes msg.obj, so for this code the sender must supply a non-null Boolean
                    // or a NullPointerException is thrown.
                    if ((boolean) msg.obj)
                        showTitle("关机成功");
                    else showTitle("关机失败");
                    break;
                case 1009:
                    Map<String, String> cardInfoMap = (Map<String, String>) msg.obj;
                    Logger.debug(TextHelper.newBuilder("卡信息返回：").append(cardInfoMap.toString()).toString());
                    showTitle(TextHelper.newBuilder("获取卡信息成功").append(cardInfoMap.toString()).toString());
                    break;
                case 1010:
                    showTitle("密码结果：" + (String) msg.obj);
                    break;
                case 1011:
                    showTitle("mac值：" + (String) msg.obj);
                    break;
                case 1012:
                    if ((boolean) msg.obj)
                        showTitle("导入主密钥成功");
                    else showTitle("导入主密钥失败");
                    break;
                case 1013:
                    if ((boolean) msg.obj)
                        showTitle("导入工作密钥成功");
                    else showTitle("导入工作密钥失败");
                    break;
                case 1014:
                    Map<String, String> merchantMap = (Map<String, String>) msg.obj;
                    // Shows the values stored under the "Merchant" and "TERMINALSN" keys on
                    // separate lines.
                    showTitle(TextHelper.newBuilder("获取商终号：\n商户号:").append(merchantMap.get("Merchant")).append("\n终端号:").append(merchantMap.get("TERMINALSN")).toString());
                    break;
                case 1015:
                    boolean result = (boolean)msg.obj;
                    showTitle("导入商终号：" + result);
                    break;
                case 1016:
                    showTitle("固件更新成功：");
                    break;
                case 1017:
                    // msg.obj must hold an Integer, which is displayed as a percentage.
                    int progress = (int)msg.obj;
                    showTitle("固件更新进度："+progress+"%");
                    break;
                default:
                    break;
            }
        }
    };
}
