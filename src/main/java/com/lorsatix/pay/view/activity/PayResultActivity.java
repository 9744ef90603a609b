/*
 * Shows the outcome of a payment or related transaction from values passed in the launching
 * Intent, and sends the user onward. onCreate first copies the extras into fields, picking which
 * extras to read by a fixed priority of mode flags, then renders the success or failure layout by
 * the same priority. onViewClicked and returnToPaymentApp read those fields later, and several
 * paths reuse the launching intent, so every extra it carried is forwarded with the new ones. Back
 * presses and exitResult both end in returnToPaymentApp, which uses a stored preference to choose
 * between the home screen and another installed app.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.dialog2.DialogBuilder;
import app.util3.AppUtils;
import app.view.listener.PayResultBankcardUnlockCallback;
import app.view.listener.PayResultCallback;
import app.view.listener.PayResultConfirmCallback;

public class PayResultActivity extends BaseActivity {
    /**
     * Mode flags read from extras in onCreate; a mode is selected by value 1 (2 for
     * quickPayJiaFuTongType), and when several are set the first one tested wins: successType,
     * then isQuickType, isUpdataAgent, quickPayJiaFuTongType.
     */
    public int isUpdataAgent;
    public int isSplit;
    public int jhAccountLogId;
    /**
     * When 1, a failed result keeps bankAccountIdStr and shows the retry button relabelled, so it
     * opens order details instead of restarting payment.
     */
    public int blankKeyFlag;
    public int quickPayJiaFuTongType;
    @BindView(R.id.arrive_time_linear)
    public LinearLayout failedLl;
    @BindView(R.id.btn_cancle_dialog_ic_pay)
    public TextView failedReasonTv;
    @BindView(R.id.decor_content_parent)
    public LinearLayout gatheringNameLl;
    /**
     * The launching Intent, kept after onCreate and reused as the base for later navigation, so
     * its extras travel with it.
     */
    public Intent intent;
    public Context context;
    public String moneyStr;
    public String bankCardInfo;
    public String bankAccountIdStr;
    public String dataName;
    /**
     * Read from the app_stauts preference; -1, the default, sends the user to the home screen on
     * exit, and any other value sends them to the external app.
     */
    public int appStatus;
    public String bankcardNum;
    @BindView(R.id.img_openmouth)
    public LinearLayout payFailedLayout;
    @BindView(R.id.moneyFrame)
    public TextView payLoserBank;
    @BindView(R.id.moneyShowLayout)
    public TextView payLoserMessage;
    @BindView(R.id.moneySymbolTv)
    public LinearLayout payLoserMessageLl;
    @BindView(R.id.moneyTypeTv)
    public TextView payLoserName;
    @BindView(R.id.limitEmptyIv)
    public LinearLayout payLoserNameLl;
    @BindView(R.id.newMessageIv)
    public TextView payMussage;
    @BindView(R.id.new_vip_empty)
    public ActionBarView payResultActionBar;
    @BindView(R.id.order_info_name_tv)
    public LinearLayout paySuccessLayout;
    @BindView(R.id.pay_lv)
    public TextView payWinBank;
    @BindView(R.id.pay_mussage)
    public TextView payWinBigNumber;
    @BindView(R.id.pay_name)
    public ImageView payWinImg;
    @BindView(R.id.pay_pos_ll)
    public TextView payWinMessage;
    @BindView(R.id.pay_pos_money_tv)
    public TextView payWinName;
    public String bankcardName;
    public String maskedBankcardNum;
    @BindView(R.id.paymentType_btn)
    public Button receiveMoneyAgainBtn;
    @BindView(R.id.unblock_bankcard_btn)
    public Button unblockBankcardBtn;
    @BindView(2131298280)
    public LinearLayout unblockBankcardLayout;
    /**
     * Built only for error code 98.
     */
    public DialogBuilder messageDialog2;
    /**
     * 1 selects the detailed failure view with payee and payment info; any other value shows
     * errorMsg as the failure reason.
     */
    public int failureType;
    public int successType;
    public int inProgress;
    public int isQuickType;
    public boolean isSuccess = true;
    public int errorCode = 0;
    /**
     * These defaults hold only until onCreate; getStringExtra returns null for a missing key, so
     * these strings can end up null rather than empty.
     */
    public String errorMsg = "";
    public String paymentInfo = "";
    public String payee = "";
    public String message = "";
    public String posProducerNameShort = "";
    /**
     * Meaning depends on mode: in quick mode 0/1/2 mean failed/succeeded/processing, in agent
     * upgrade and mode 2 the same states are 1/2/3.
     */
    public int resultCode = 0;

    /**
     * Static route into the same exit path as the back key, for code that holds only a reference
     * to the activity.
     */
    public static void exitResult(PayResultActivity activity) {
        activity.returnToPaymentApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Binding must run after setContentView, because it looks up the annotated ids in the
        // inflated layout, and before any bound field below is used.
        ButterKnife.bind(this);
        MyApplication.getInstance().addAc(this);
        PushAgent.getInstance(this).onAppStart();

        // PayResultCallback receives this activity so the bar's action can act on it.
        setupActionBar(payResultActionBar, getString(R.string.transaction_result_title), "", 2, new PayResultCallback(this));
        payResultActionBar.hideTitle();
        payResultActionBar.hideBackRadio();
        payResultActionBar.hideBottomLine();
        context = this;
        intent = getIntent();
        posProducerNameShort = intent.getStringExtra("posProducerNameShort");
        // A missing isSuccess extra counts as success, so a bare launch shows the default success
        // layout.
        isSuccess = intent.getBooleanExtra("isSuccess", true);
        // 成功返回的判断类型
        successType = intent.getIntExtra("isSuccessType", 0);
        // 失败返回的判断种类
        failureType = intent.getIntExtra("isfailureType", 0);
        quickPayJiaFuTongType = intent.getIntExtra("quickPayJiaFuTongType", 0);
        blankKeyFlag = intent.getIntExtra("", 0);
        // 代理商升级判断
        isUpdataAgent = intent.getIntExtra("isUpdataAgent", 0);
        // 目前无用
        intent.getIntExtra("quickFateMoneyType", 0);
        // 快付的判断
        isQuickType = intent.getIntExtra("isQuickType", 0);
        // 是否处理中的判断，为1时显示处理中的图片
        inProgress = intent.getIntExtra("inProgress", 0);
        // First phase: copy only the extras each mode uses; the rendering phase below repeats the
        // same branch order, so both must change together.
        if (isSuccess) {
            if (successType == 1) {
                moneyStr = intent.getStringExtra("moneyStr");
                paymentInfo = intent.getStringExtra("paymentInfo");
                bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
                payee = intent.getStringExtra("payee");
                message = intent.getStringExtra("msg");
            } else if (isQuickType == 1) {
                moneyStr = intent.getStringExtra("moneyStr");
                paymentInfo = intent.getStringExtra("paymentInfo");
                bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
                resultCode = intent.getIntExtra("code", 0);
                payee = intent.getStringExtra("payee");
                message = intent.getStringExtra("msg");
                isSplit = intent.getIntExtra("isSplit", 0);
                jhAccountLogId = intent.getIntExtra("jhAccountLogId", 0);
            } else if (isUpdataAgent == 1) {
                // 升级代理商
                moneyStr = intent.getStringExtra("moneyStr");
                paymentInfo = intent.getStringExtra("paymentInfo");
                bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
                resultCode = intent.getIntExtra("code", 0);
                payee = intent.getStringExtra("payee");
                message = intent.getStringExtra("msg");
            } else if (quickPayJiaFuTongType == 2) {
                moneyStr = intent.getStringExtra("moneyStr");
                paymentInfo = intent.getStringExtra("paymentInfo");
                jhAccountLogId = intent.getIntExtra("jhAccountLogId", 0);
                resultCode = intent.getIntExtra("code", 0);
                payee = intent.getStringExtra("payee");
                message = intent.getStringExtra("msg");
            } else {
                moneyStr = intent.getStringExtra("moneyStr");
                // An absent or empty amount falls back to the FastPaymentMoney extra.
                if (moneyStr == null || TextUtils.isEmpty(moneyStr))
                    moneyStr = intent.getStringExtra("FastPaymentMoney");
                bankCardInfo = intent.getStringExtra("bankCardInfo");
                bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
                bankcardNum = intent.getStringExtra("bankcardNum");
                bankcardName = intent.getStringExtra("bankcardName");
            }
        } else {
            if (failureType == 1) {
                moneyStr = intent.getStringExtra("moneyStr");
                paymentInfo = intent.getStringExtra("paymentInfo");
                payee = intent.getStringExtra("payee");
                message = intent.getStringExtra("msg");
                bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
            } else {
                // Under the generic failure, only the flagged case needs the account id, for the
                // order-details jump from the retry button.
                if (blankKeyFlag == 1) {
                    bankAccountIdStr = intent.getStringExtra("bankAccountIdStr");
                }
                errorCode = intent.getIntExtra("code", 0);
                errorMsg = intent.getStringExtra("errorMsg");
            }
        }
        //取出切换app的判断
        dataName = appPrefs.getString("dataname", "");
        appStatus = appPrefs.getInt("app_stauts", -1);

        if (isSuccess) {// 成功的不同表现
            // Set before the mode branches, so in quick, agent-upgrade and mode 2 a matching
            // resultCode replaces this processing image.
            if (inProgress == 1) {
                payWinImg.setImageResource(R.drawable.real_name_toast_handling_png);
            }
            paySuccessLayout.setVisibility(View.VISIBLE);
            payFailedLayout.setVisibility(View.GONE);
            if (successType == 1) {
                //展示数据
                String payname = BaseActivity.maskFirstChar(payee);
                payWinName.setText(payname);
                payWinBank.setText(paymentInfo);
                payWinBigNumber.setText(moneyStr);
                payWinMessage.setText(message);
                payMussage.setText(getString(R.string.payresult_success_title));
            } else if (isQuickType == 1) {
                // Quick-mode codes: 0 failed, 1 succeeded, 2 processing; any other code leaves the
                // image from the layout or from inProgress.
                if (resultCode == 0) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_failed_png);
                } else if (resultCode == 1) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_successful_png);
                } else if (resultCode == 2) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_handling_png);
                }
                //展示数据
                String payname = BaseActivity.maskFirstChar(payee);
                payWinName.setText(payname);
                payWinBank.setText(paymentInfo);
                payWinBigNumber.setText(moneyStr);
                payWinMessage.setText(message);
                failedReasonTv.setText(message);
                payMussage.setText(getString(R.string.payresult_ongoing_title));
            } else if (isUpdataAgent == 1) {
                // Codes here are shifted by one from quick mode: for example, resultCode 2 shows
                // success here but processing in quick mode.
                if (resultCode == 1) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_failed_png);
                } else if (resultCode == 2) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_successful_png);
                } else if (resultCode == 3) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_handling_png);
                }
                //展示数据
                String payname = BaseActivity.maskFirstChar(payee);
                payWinName.setText(payname);
                payWinBank.setText(paymentInfo);
                payWinBigNumber.setText(moneyStr);
                payWinMessage.setText(message);
                failedReasonTv.setText(message);
                payMussage.setText(getString(R.string.payresult_ongoing_title));
                // Agent upgrade hides the payee row, though the name is still set.
                gatheringNameLl.setVisibility(View.GONE);

            } else if (quickPayJiaFuTongType == 2) {
                if (resultCode == 1) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_failed_png);
                } else if (resultCode == 2) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_successful_png);
                } else if (resultCode == 3) {
                    payWinImg.setImageResource(R.drawable.real_name_toast_handling_png);
                }
                //展示数据
                String payname = BaseActivity.maskFirstChar(payee);
                payWinName.setText(payname);
                payWinBank.setText(paymentInfo);
                payWinBigNumber.setText(moneyStr);

            } else {
                payWinBigNumber.setText(moneyStr);
                // Prefer the ready-made card description; otherwise build one from bankcardName,
                // an opening parenthesis and the result of lastFourDigits(bankcardNum).
                if (!TextUtils.isEmpty(bankCardInfo)) {
                    payWinBank.setText(bankCardInfo);
                } else {
                    maskedBankcardNum = lastFourDigits(bankcardNum);
                    bankCardInfo = bankcardName + "(" + maskedBankcardNum;
                    payWinBank.setText(bankCardInfo);
                }
                if (TextUtils.isEmpty(dataName)) {
                    dataName = appPrefs.getString("dataname", "");
                }
                // The default success mode shows the stored dataname preference in the name slot,
                // not a payee.
                payWinName.setText(dataName);
            }
        } else {
            paySuccessLayout.setVisibility(View.GONE);
            payFailedLayout.setVisibility(View.VISIBLE);
            // The detailed failure turns the unblock button into the repayment entry;
            // onViewClicked checks its label later.
            if (failureType == 1) {
                failedLl.setVisibility(View.GONE);
                receiveMoneyAgainBtn.setVisibility(View.GONE);
                unblockBankcardLayout.setVisibility(View.VISIBLE);
                unblockBankcardBtn.setText(getString(R.string.finish_repayment_title));
                payLoserMessageLl.setVisibility(View.VISIBLE);
                payLoserNameLl.setVisibility(View.VISIBLE);
                payLoserName.setText(payee);
                // The payment-info row is hidden rather than shown blank when paymentInfo is null
                // or empty.
                if (TextUtils.isEmpty(paymentInfo)) {
                    payLoserMessageLl.setVisibility(View.GONE);
                } else {
                    payLoserBank.setText(paymentInfo);
                }
                payLoserMessage.setText(message);
                payMussage.setText(getString(R.string.payresult_success_title));
            } else {
                if (blankKeyFlag == 1) {
                    receiveMoneyAgainBtn.setVisibility(View.VISIBLE);
                    receiveMoneyAgainBtn.setText(getString(R.string.finish_repayment_title));
                }
                // 失败原因
                failedReasonTv.setText(errorMsg);
                // Checked after the blankKeyFlag step, so code 97 hides the retry button even when
                // that step just showed it.
                if (errorCode == 97) {
                    receiveMoneyAgainBtn.setVisibility(View.GONE);
                    unblockBankcardLayout.setVisibility(View.GONE);
                }
                // Code 98 builds a dialog that back presses and outside taps can't dismiss; the
                // unlock and cancel buttons each get a callback holding this activity, and the
                // unblock layout is shown.
                if (errorCode == 98) {
                    DialogBuilder messageDialog = new DialogBuilder(this);
                    messageDialog2 = messageDialog;
                    messageDialog.setTitle(errorMsg);
                    messageDialog2.dialog.setCancelable(false);
                    messageDialog2.setNeutralButton(getString(R.string.unlock), new PayResultBankcardUnlockCallback(this));
                    messageDialog2.setConfirmButton(getString(R.string.update_cancel_btn), new PayResultConfirmCallback(this));
                    receiveMoneyAgainBtn.setVisibility(View.GONE);
                    unblockBankcardLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed here and never reaches the default handler, so it goes
        // through returnToPaymentApp instead of just finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            returnToPaymentApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.pay_win_view_details, R.id.receive_money_again_btn, R.id.receive_money_btn, R.id.unblock_bankcard_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Target screen and orderType follow the onCreate priority, with failureType 1 tested
            // first alongside successType 1: orderType 14 for those, 12 for quick mode and mode 2,
            // 20 with businessType 4 for agent upgrade, 1 otherwise.
            case R.id.pay_win_view_details: {
                // 按业务类型打开对应的 BaseLineItemActivity
                Intent detailIntent = new Intent();
                if (failureType == 1 || successType == 1) {
                    detailIntent.setClass(context, BaseLineItemActivity.class);
                    detailIntent.putExtra("orderType", 14);
                    detailIntent.putExtra("bankAccountIdStr", bankAccountIdStr);
                    startActivity(detailIntent);
                } else if (isQuickType == 1) {
                    detailIntent.putExtra("orderType", 12);
                    detailIntent.putExtra("isSplit", isSplit);
                    detailIntent.putExtra("jhAccountLogId", jhAccountLogId);
                    detailIntent.setClass(context, BaseLineItemActivity.class);
                    detailIntent.putExtra("bankAccountIdStr", bankAccountIdStr);
                    startActivity(detailIntent);
                } else if (isUpdataAgent == 1) {
                    detailIntent.putExtra("orderType", 20);
                    detailIntent.putExtra("businessType", 4);
                    detailIntent.setClass(context, BaseLineItemActivity.class);
                    detailIntent.putExtra("bankAccountIdStr", bankAccountIdStr);
                    startActivity(detailIntent);
                } else if (quickPayJiaFuTongType == 2) {
                    // Mode 2 passes jhAccountLogId but no bankAccountIdStr.
                    detailIntent.putExtra("orderType", 12);
                    detailIntent.putExtra("jhAccountLogId", jhAccountLogId);
                    detailIntent.setClass(context, BaseLineItemActivity.class);
                    startActivity(detailIntent);
                } else {
                    detailIntent.setClass(context, BaseLineItemActivity.class);
                    detailIntent.putExtra("orderType", 1);
                    detailIntent.putExtra("bankAccountIdStr", bankAccountIdStr);
                    startActivity(detailIntent);
                }
                break;
            }

            case R.id.receive_money_again_btn:
            case R.id.receive_money_btn:
                // Detailed failures, quick mode and a missing POS maker name just close this
                // screen.
                if (failureType == 1 || isQuickType == 1 || TextUtils.isEmpty(posProducerNameShort)) {
                    finish();
                } else if (blankKeyFlag == 1) {
                    Intent orderIntent = new Intent();
                    orderIntent.setClass(context, BaseLineItemActivity.class);
                    orderIntent.putExtra("orderType", 1);
                    orderIntent.putExtra("bankAccountIdStr", bankAccountIdStr);
                    startActivity(orderIntent);
                } else {
                    // The short maker name matches when a known maker string starts with it;
                    // checks run in order, the first match wins, and PayMentActivity is the
                    // fallback. Example: a short name that is a prefix of both the first and the
                    // fourth string picks PaymentJHLActivity.
                    if (context.getString(R.string.JHLpayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentJHLActivity.class);
                    } else if (context.getString(R.string.landiPayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentLiandiActivity.class);
                    } else if (context.getString(R.string.baiFuTongpayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentBaifuActivity.class);
                    } else if (context.getString(R.string.mofangPayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentMofangActivity.class);
                    } else if (context.getString(R.string.dzPayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentDZActivity.class);
                    } else if (context.getString(R.string.dcPayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentDCActivity.class);
                    } else if (context.getString(R.string.lgPayPos).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentLGActivity.class);
                    } else {
                        intent.setClass(context, PayMentActivity.class);
                    }
                    // The launching intent is reused, so its original extras such as isSuccess go
                    // along with these two.
                    intent.putExtra("authenticateSuccess", false);
                    intent.putExtra("scanFrom", 3);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.unblock_bankcard_btn:
                //通过按钮文字来判断是跳转还款还是解冻
                if (unblockBankcardBtn.getText().toString().equals(getString(R.string.finish_repayment_title))) {
                    intent.setClass(context, BaseLineItemActivity.class);
                    intent.putExtra("orderType", 11);
                    intent.putExtra("bankAccountIdStr", bankAccountIdStr);
                    startActivity(intent);
                } else {
                    intent.setClass(context, BankcardUnlockActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * With appStatus -1, the reused intent opens HomeActivity and this screen closes; any other
     * value tries to launch a fixed activity in another installed app with a one-entry bundle and
     * shows a toast if that fails, leaving this screen open.
     */
    public final void returnToPaymentApp() {
        switch (appStatus) {
            case -1:
                intent.setClass(context, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                if (AppUtils.isPackageInstalled(context, "com.jiafeitong.pay.jiafeitong")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("FIRST_APP_KEY", "\u4f60\u597d \uff0c\u5bb6\u8d39\u901a");
                        AppUtils.launchActivity(context, "com.jiafeitong.pay.jiafeitong",
                                "com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry", bundle);
                    } catch (Exception e) {
                        showToast("");
                    }
                } else {
                    showToast("\u6253\u5f00\u5931\u8d25,\u624b\u673a\u5e76\u6ca1\u6709\u5bb6\u8d39\u901a,\u8bf7\u5148\u4e0b\u8f7d");
                }
                // Reset after either outcome, so the next exit goes home unless the preference is
                // set again.
                appPrefs.putInt("app_stauts", -1);
                break;
        }
    }
}
