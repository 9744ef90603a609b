/*
 * Handles pay-password entry through an inline SixPwdView. onCreate copies order, card and mode
 * values from the launching intent into fields. When the view reports a complete entry, the
 * listener stores the password and asks one of two presenters to confirm a quick payment, verify a
 * bank-account password, pay a level upgrade or verify a withdrawal. onSuccess picks the next
 * screen from the runtime type of the result, usually reusing the launching intent with extra
 * values added, and then finishes. onFailure shows the message and clears the entry so the user
 * can type again.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.lorsatix.pay.view.javabean.JH3LargerQuickPay;
import com.lorsatix.pay.view.javabean.JH3QuickPay;
import com.lorsatix.pay.view.javabean.MergePayOut;
import com.lorsatix.pay.view.javabean.RetryToBankcard;
import com.lorsatix.pay.view.javabean.ToBankCard;
import com.lorsatix.pay.view.javabean.UpGradePay;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.PayPresenter;
import app.view.listener.PaypwdFocusListener;
import app.util3.PrefsHelper;
import app.util3.MoneyFormatter;

//输入支付密码页面
public class InputPaypwdActivity extends BaseActivity {

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.finger_print_verify_failed_tv)
    public TextView fingerPrintVerifyFailedTv;
    @BindView(R.id.pay_pwd)
    public SixPwdView payPwd;
    @BindView(R.id.forget)
    public Button forget;
    public String orderId;
    public String smsCode;
    public Context activityContext;
    /**
     * Declared as PayCallbackL but built as a PayPresenter in onCreate, so the listener casts it
     * back to PayPresenter to reach the payment calls.
     */
    public PayCallbackL payPresenter;
    public BankCardPresenter2 withdrawPresenter;
    public Intent requestIntent;
    /**
     * Holds the last complete entry so the upgrade and large quick-pay branches of onSuccess can
     * forward it as the passWord extra.
     */
    public String password = "";
    public String orderKey;
    public String bankAccountLogId;
    /**
     * The empty default is replaced in onCreate by the extra, which Intent.getStringExtra returns
     * as null when it is absent.
     */
    public String bankCardId = "";
    public String merchantId;
    public int quickFateMoneyType;
    public boolean fingerPrintVerifyFailed = false;
    /**
     * 1 selects order confirmation and 2 selects bank-account verification; any other value falls
     * through to the upgrade check and then to withdrawal.
     */
    public int quickType = 0;
    public String fastPaymentMoney;
    public int isUpdateAgent;
    public int levelCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_paypwd);
        ButterKnife.bind(this);
        // Adds this activity to the application's static activity list.
        MyApplication.getInstance();
        MyApplication.activityList.add(this);

        PushAgent.getInstance(this).onAppStart();
        payPresenter = new PayPresenter(this);
        withdrawPresenter = new BankCardPresenter2(this);
        requestIntent = getIntent();
        quickType = requestIntent.getIntExtra("quickType", 0);//1快速支付
        orderId = requestIntent.getStringExtra("orderId");
        String txnTime = requestIntent.getStringExtra("txnTime");
        orderKey = requestIntent.getStringExtra("orderkey");
        smsCode = requestIntent.getStringExtra("smsCode");
        bankAccountLogId = requestIntent.getStringExtra("bankAccountLogId");
        bankCardId = requestIntent.getStringExtra("bankCardId");
        String sbNo = requestIntent.getStringExtra("sbNo");
        int withDrawMoney = requestIntent.getIntExtra("withDrawMoney", 0);
        quickFateMoneyType = requestIntent.getIntExtra("quickFateMoneyType", 0);
        int withDrawType = requestIntent.getIntExtra("withDrawType", 1);
        // The key is spelled isUpdataAgent, the same spelling the UpGradePay branch writes back
        // out, so changing it here alone would make this always read 0.
        isUpdateAgent = requestIntent.getIntExtra("isUpdataAgent",0);
        levelCode = requestIntent.getIntExtra("levelCode",0);
        fastPaymentMoney = requestIntent.getStringExtra("fastPaymentMoney");
        String userMoneyId = requestIntent.getStringExtra("userMoneyId");
        fingerPrintVerifyFailed = requestIntent.getBooleanExtra("isFingerPrintVerifyFailed", false);
        activityContext = this;
        forget.setTextColor(getResources().getColor(R.color.text_highlight));
        // The key is case-sensitive and must match the sender's merChantId exactly.
        merchantId = requestIntent.getStringExtra("merChantId");
        // Submission is driven by the input listener; the focus listener is attached to the edit
        // text found by id inside the custom view, not to the view itself.
        payPwd.setListener(pwdListener);
        payPwd.findViewById(R.id.id_et_input).setOnFocusChangeListener(new PaypwdFocusListener(this));
        // The hint about a failed fingerprint check appears only when the caller sets the extra to
        // true; otherwise it keeps its layout visibility.
        if (fingerPrintVerifyFailed) {
            fingerPrintVerifyFailedTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Nothing happens on partial input; only a complete entry triggers a request.
     */
    public SixPwdView.PwdInputListener pwdListener = new SixPwdView.PwdInputListener() {
        @Override
        public void onInputIncomplete(String pwd) {
        }

        @Override
        public void onInputComplete(String pwd) {
            // The loading indicator goes up before dispatch; onSuccess hides it again.
            showLoading(getString(R.string.loading), false);
            password = pwd;
            // quickType is tested before isUpdateAgent. For example, an intent with quickType 1
            // and isUpdataAgent 1 goes to confirmOrderPayment, not the upgrade payment.
            if (quickType == 1) {
                ((PayPresenter) payPresenter).confirmOrderPayment(orderKey, smsCode, pwd, orderId, true);
            } else if (quickType == 2) {
                ((PayPresenter) payPresenter).verifyBankAccountPwd(bankAccountLogId, bankCardId, pwd);
            }else if(isUpdateAgent == 1){
                ((PayPresenter) payPresenter).confirmLevelPayment(orderId,smsCode,pwd,levelCode,bankCardId, LogMessages.parseIntValue(fastPaymentMoney),BaseActivity.appPrefs.preferences.getString("home_cust_data",""),true);
            }else {
                // This is the fallback when quickType is neither 1 nor 2 and isUpdateAgent is not
                // 1: a withdrawal password check with the card and merchant id.
                withdrawPresenter.verifyPayPassword(bankCardId, pwd, merchantId);
            }
        }

    };

    /**
     * Whichever code arrives, the listener is detached, the entry is cleared, and the listener is
     * restored before returning, leaving the field ready for another attempt.
     */
    @Override
    public void onFailure(int code, String info) {
        super.onFailure(code, info);
        showToast(info);

        if (code == 9024) {
            payPwd.setListener(null);
            payPwd.clear_edit();
        } else if (code == 1) {
            payPwd.setListener(null);
            payPwd.clear_edit();
        } else if (code == 9046) {
            payPwd.setListener(null);
            payPwd.clear_edit();
        } else {
            payPwd.setListener(null);
            payPwd.clear_edit();
        }
        payPwd.setListener(pwdListener);

    }

    /**
     * Chooses the next screen by result type; a type not listed only hides the loading indicator
     * and keeps this screen open.
     */
    @Override
    public void onSuccess(Object result) {
        hideLoading();
        if (result instanceof ToBankCard) {
            ToBankCard.DataBean data = ((ToBankCard) result).getData();
            // A null data body returns without navigating, so the user stays here.
            if (data == null) {
                return;
            }
            int allServiceFee = data.getAllServiceFee();
            Number rate = data.getRate();
            int serviceFee = data.getServiceFee();
            String allServiceFeeStr;
            // The fee text depends on which parts are zero, tested in order: zero rate gives total
            // plus fixed fee; otherwise zero fixed fee gives total plus rate; otherwise zero total
            // gives just the total; otherwise all three. For example, a nonzero rate, serviceFee
            // 200 and allServiceFee 0 reach the third branch.
            if (rate.floatValue() == 0) {
                allServiceFeeStr = String.format(getString(R.string.service_fee_content_service_fee),
                        MoneyFormatter.formatMoney(allServiceFee), MoneyFormatter.formatMoney(serviceFee));
            } else if (serviceFee == 0) {
                allServiceFeeStr = String.format(getString(R.string.service_fee_content_rate),
                        MoneyFormatter.formatMoney(allServiceFee), MoneyFormatter.formatRate(Float.valueOf(rate.floatValue())));

            } else if (allServiceFee == 0) {
                allServiceFeeStr = MoneyFormatter.formatMoney(allServiceFee);
            } else {
                allServiceFeeStr = String.format(getString(R.string.service_fee_content_all),
                        MoneyFormatter.formatMoney(allServiceFee),
                        MoneyFormatter.formatRate(Float.valueOf(rate.floatValue())),
                        MoneyFormatter.formatMoney(serviceFee));
            }
            String bankName = data.getBankName();
            String bankCardNum = data.getBankCardNum();
            String bankCardInfo;
            //尾号信息
            if (!TextUtils.isEmpty(bankCardNum)) {
                // Keeps only the last four characters, so 1234567890 becomes 7890.
                bankCardNum = bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
            }
            // The debit-card label and the card tail in parentheses are appended after a builder
            // seeded with bankName and a space.
            bankCardInfo = LogMessages.newBuilderPair(bankName, " ")
                    .append(getString(R.string.debit_card))
                    .append(" (")
                    .append(bankCardNum)
                    .append(")")
                    .toString();
            // setClass keeps the extras already on the launching intent, so orderId, smsCode and
            // the other incoming values reach the success screen along with the new ones.
            requestIntent.setClass(activityContext, WithDrawSuccessActivity.class);
            requestIntent.putExtra("sbNo", data.getSbNo());
            requestIntent.putExtra("payOrderId", data.getDFPayOrderId());
            requestIntent.putExtra("allMoney", data.getMoney());
            requestIntent.putExtra("allServiceFeeStr", allServiceFeeStr);
            requestIntent.putExtra("trueMoney", data.getTrueMoney());
            requestIntent.putExtra("bankCardInfo", bankCardInfo);
            requestIntent.putExtra("insertDate", data.getInsertDate());
            startActivity(requestIntent);
            finish();
        }else if (result instanceof JH3QuickPay) {
            JH3QuickPay.DataBean signData = ((JH3QuickPay) result).getData();
            Intent intent = new Intent(activityContext, SignatureTwoActivity.class);
            Bundle bunle = new Bundle();
            bunle.putSerializable("signData", signData);
            intent.putExtras(bunle);
            intent.putExtra("isQuickType", 1);
            intent.putExtra("payRandomGuid", orderId);
            intent.putExtra("quickFateMoneyType", quickFateMoneyType);
            intent.putExtra("quickPayType", 0);
            startActivity(intent);
            finish();
        }else if (result instanceof RetryToBankcard) {
            RetryToBankcard s = (RetryToBankcard) result;
            // A retry result only closes this screen.
            finish();
        }else if (result instanceof JH3LargerQuickPay) {
            JH3LargerQuickPay.DataBean data = ((JH3LargerQuickPay) result).getData();
            // A non-empty orderId sends the user to signing with the order details; otherwise the
            // result screen shows the server's code and message.
            if(!TextUtils.isEmpty(orderId)&&!orderId.equals("")){
                requestIntent.setClass(activityContext, SignatureTwoActivity.class);
                requestIntent.putExtra("quickType",1);
                requestIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                requestIntent.putExtra("orderId", orderId);
                requestIntent.putExtra("orderkey", orderKey);
                requestIntent.putExtra("smsCode", smsCode);
                // Forwards the password captured in the listener.
                requestIntent.putExtra("passWord", password);
                requestIntent.putExtra("bankCardId", bankCardId);
                // Read from the stored home_cust_data preference, falling back to an empty string.
                requestIntent.putExtra("busChanneId", BaseActivity.appPrefs.preferences.getString("home_cust_data", ""));
                requestIntent.putExtra("isQuickType", 1);
                requestIntent.putExtra("payRandomGuid", orderId);
                requestIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                requestIntent.putExtra("quickType",1);
                startActivity(requestIntent);
            }else {
                requestIntent.setClass(activityContext, PayResultActivity.class);
                requestIntent.putExtra("code", data.getCode());
                requestIntent.putExtra("isQuickType", 1);
                requestIntent.putExtra("msg", data.getMsg());
                requestIntent.putExtra("payType", 12);
                requestIntent.putExtra("moneyStr", MoneyFormatter.formatMoney(data.getTotal_fee()));
                requestIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                requestIntent.putExtra("payee", data.getPayee());
                requestIntent.putExtra("bankAccountIdStr", String.valueOf(data.getPayOrderId()));
                requestIntent.putExtra("isSplit",data.getIsSplit());
                requestIntent.putExtra("jhAccountLogId",data.getJhAccountLogId());
                startActivity(requestIntent);
            }
            // Whichever branch ran, this screen finishes after the next one starts.
            hideLoading();
            finish();
        }else if (result instanceof UpGradePay) {
            UpGradePay.DataBean data = ((UpGradePay) result).getData();
            // Forwards the upgrade inputs gathered in onCreate, plus the entered password, to the
            // signing screen.
            requestIntent.setClass(activityContext, SignatureTwoActivity.class);
            requestIntent.putExtra("isUpdataAgent",isUpdateAgent);
            requestIntent.putExtra("orderId", orderId);
            requestIntent.putExtra("levelCode", levelCode);
            requestIntent.putExtra("smsCode", smsCode);
            requestIntent.putExtra("passWord", password);
            requestIntent.putExtra("bankCardId", bankCardId);
            requestIntent.putExtra("busChanneId", BaseActivity.appPrefs.preferences.getString("home_cust_data", ""));
            requestIntent.putExtra("fastPaymentMoney", fastPaymentMoney);
            requestIntent.putExtra("payRandomGuid", orderId);
            startActivity(requestIntent);
            hideLoading();
            finish();
        } else if(result instanceof MergePayOut) {
            MergePayOut.DataBean dataBean = ((MergePayOut) result).getData();
            // A null body returns without navigating, as in the ToBankCard branch.
            if (dataBean == null) {
                return;
            }
            String createTime = dataBean.getCreatTime();
            String dfAccount = dataBean.getDfAccount();
            Integer dfMoney = dataBean.getDfMoney();
            Integer dfTrueMoney = dataBean.getDfTrueMoney();
            String dfServiceFee = dataBean.getServiceFee();
            Integer dfCount = dataBean.getDfCount();

            requestIntent.setClass(activityContext, WithDrawSuccessActivity.class);
            requestIntent.putExtra("sbNo", dataBean.getSbNo());
            requestIntent.putExtra("allMoney", dfMoney);
            // The server's fee string is passed through unchanged, unlike the ToBankCard branch,
            // which builds its own fee text.
            requestIntent.putExtra("allServiceFeeStr", dfServiceFee);
            requestIntent.putExtra("trueMoney", dfTrueMoney);
            requestIntent.putExtra("bankCardInfo", dfAccount);
            requestIntent.putExtra("insertDate", createTime);
            requestIntent.putExtra("totalNumber", dfCount);
            startActivity(requestIntent);
            finish();
        }
    }

    /**
     * Back only finishes. Forget opens the reset screen and leaves this one on the stack.
     */
    @OnClick({R.id.backImg, R.id.forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.forget:
                // The flag is written only in quick-pay mode; other modes leave any value stored
                // earlier unchanged. commit writes synchronously before the reset screen opens.
                if (quickType == 1) {
                    PrefsHelper prefs = BaseActivity.appPrefs;
                    prefs.editor.putInt("quick_pay_pwd_type", 1);
                    prefs.editor.commit();
                }
                // Reusing the launching intent hands all incoming extras to the reset screen.
                requestIntent.setClass(activityContext, ResetPayPasswordForgetActivity.class);
                startActivity(requestIntent);
                break;
        }
    }
}
