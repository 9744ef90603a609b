/*
 * Handles pay-password entry through a PasswordDialog built in onCreate rather than an inline
 * view. onCreate copies order, card, upgrade and quick-pay values from the launching intent into
 * fields and builds the dialog from them. Text from the dialog goes to a PaypwdInputListener that
 * receives this activity. onSuccess picks the next screen from the result type, mostly by reusing
 * the launching intent with extra values added. onFailure clears the dialog input, closes the
 * screen for one code, and for another code in quick-pay type 2 shows a confirmation dialog
 * instead.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.JFTSeniorPayQuick;
import com.lorsatix.pay.view.javabean.JH3LargerQuickPay;
import com.lorsatix.pay.view.javabean.JH3QuickPay;
import com.lorsatix.pay.view.javabean.MergePayOut;
import com.lorsatix.pay.view.javabean.RetryToBankcard;
import com.lorsatix.pay.view.javabean.ToBankCard;
import com.lorsatix.pay.view.javabean.UpGradePay;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.PayPresenter;
import app.pay.password.PasswordDialog;
import app.view.listener.PaypwdDoneListener;
import app.view.listener.PaypwdInputListener;
import app.util3.MoneyFormatter;
import app.dialog2.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

//输入支付密码页面
public class InputPaypwdNewActivity extends BaseActivity {


    /**
     * Built as a PayPresenter in onCreate and kept under the PayCallbackL type.
     */
    public PayCallbackL payPresenter;
    public BankCardPresenter2 withdrawPresenter;
    public Intent requestIntent;
    /**
     * Starts empty and is handed to the PasswordDialog constructor.
     */
    public List<String> selectedList = new ArrayList<>();
    /**
     * Public and only read in this class; it is forwarded as passWord in the upgrade and large
     * quick-pay branches.
     */
    public String password;
    public int quickType = 0;
    public String orderId;
    public String smsCode;
    public String orderKey;
    public String bankAccountLogId;
    public String bankCardId = "";
    public String merchantId;
    public int quickFateMoneyType;
    /**
     * Created in onCreate; onFailure calls clearInput on it, so it must exist before any result
     * arrives.
     */
    public PasswordDialog payDialog;
    /**
     * From the intent; it decides how code 9079 is handled and is forwarded by the
     * JFTSeniorPayQuick branch.
     */
    public int quickPayJiaFuTongType;
    public String mcc;
    public String cityId;
    public int isUpdateAgent;
    public String fastPaymentMoney;
    public int levelCode;


    /**
     * Shows the message first, then clears input for most codes. Code 9005 also closes the screen.
     */
    @Override
    public void onFailure(int code, String info) {
        super.onFailure(code, info);
        showToast(info);
        if (code == 9024) {
            payDialog.clearInput();
        } else if (code == 1) {
            payDialog.clearInput();
        } else if (code == 9005) {
            payDialog.clearInput();
            finish();
        } else if (code == 9046) {
            payDialog.clearInput();
        } else if (code == 9079 ) {
            // Only when the type is 2 does 9079 show a title-only dialog whose confirm button is
            // handled by PaypwdDoneListener, and the input is left as typed.
            if(quickPayJiaFuTongType == 2){
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(info);
                // Touching outside the dialog does not close it, so the confirm button is the way
                // out.
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setNeutralButton(getString(R.string.confirm), new PaypwdDoneListener(this));
                builder.show();

            }else {
                payDialog.clearInput();
            }
        }else {
            payDialog.clearInput();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_paypwd_new);
        // appContext is an inherited field; onSuccess uses it as the context for every setClass,
        // so it must be set here before any result arrives.
        appContext = this;
        requestIntent = getIntent();
        payPresenter = new PayPresenter(this);
        withdrawPresenter = new BankCardPresenter2(this);
        // Only a quickType of 1 is named by the original comment; the value is also passed into
        // the dialog below.
        quickType = requestIntent.getIntExtra("quickType", 0);//1快速支付
        orderId = requestIntent.getStringExtra("orderId");
        String txnTime = requestIntent.getStringExtra("txnTime");
        orderKey = requestIntent.getStringExtra("orderkey");
        smsCode = requestIntent.getStringExtra("smsCode");
        bankAccountLogId = requestIntent.getStringExtra("bankAccountLogId");
        bankCardId = requestIntent.getStringExtra("bankCardId");
        int withDrawMoney = requestIntent.getIntExtra("withDrawMoney", 0);
        quickFateMoneyType = requestIntent.getIntExtra("quickFateMoneyType", 0);
        int withDrawType = requestIntent.getIntExtra("withDrawType", 1);
        // Same isUpdataAgent spelling that the UpGradePay branch writes back, so the key must stay
        // as is.
        isUpdateAgent = requestIntent.getIntExtra("isUpdataAgent",0);
        levelCode = requestIntent.getIntExtra("levelCode",0);
        fastPaymentMoney = requestIntent.getStringExtra("fastPaymentMoney");
        String userMoneyId = requestIntent.getStringExtra("userMoneyId");
         quickPayJiaFuTongType = requestIntent.getIntExtra("quickPayJiaFuTongType",0);
         mcc = requestIntent.getStringExtra("mcc");
         cityId = requestIntent.getStringExtra("cityId");
        boolean fingerPrintVerifyFailed = requestIntent.getBooleanExtra("isFingerPrintVerifyFailed", false);
        merchantId = requestIntent.getStringExtra("merChantId");
        // The dialog gets a literal amount string, the empty selectedList, the quick-pay mode, the
        // launching intent and 0.
        payDialog = new PasswordDialog(this,"100.00",selectedList,quickType,requestIntent,0);
        // The dialog's text events are routed to a listener that holds this activity.
        payDialog.textCallback = new PaypwdInputListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press on key down closes the screen at once and consumes the event; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the next screen by result type; unlisted types only hide the loading indicator.
     */
    @Override
    public void onSuccess(Object result) {
        hideLoading();
        if (result instanceof ToBankCard) {
            ToBankCard.DataBean data = ((ToBankCard) result).getData();
            if (data == null) {
                return;
            }
            int allServiceFee = data.getAllServiceFee();
            Number rate = data.getRate();
            int serviceFee = data.getServiceFee();
            String allServiceFeeStr;
            // The fee text is chosen in order: zero rate, then zero fixed fee, then zero total,
            // else all parts. For example, rate 0 with serviceFee 150 shows the total and the
            // fixed fee even if the total is also 0.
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
                // Keeps the last four characters of the card number, so 9876543210 becomes 3210.
                bankCardNum = bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
            }
            bankCardInfo = LogMessages.newBuilderPair(bankName, " ")
                    .append(getString(R.string.debit_card))
                    .append(" (")
                    .append(bankCardNum)
                    .append(")")
                    .toString();
            // The launching intent keeps its extras, so the success screen also gets every value
            // that opened this one.
            requestIntent.setClass(appContext, WithDrawSuccessActivity.class);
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
            // A fresh intent carries only the sign data and the four quick-pay extras listed here.
            Intent intent = new Intent(appContext, SignatureTwoActivity.class);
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
            // The retry result closes this screen without starting another.
            finish();
        }else if (result instanceof JH3LargerQuickPay) {
            JH3LargerQuickPay.DataBean data = ((JH3LargerQuickPay) result).getData();
            // A non-empty orderId leads to signing with the stored order and card values;
            // otherwise the server's result goes to the result screen.
            if(!TextUtils.isEmpty(orderId)&&!orderId.equals("")){
                requestIntent.setClass(appContext, SignatureTwoActivity.class);
                requestIntent.putExtra("quickType",1);
                requestIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                requestIntent.putExtra("orderId", orderId);
                requestIntent.putExtra("orderkey", orderKey);
                requestIntent.putExtra("smsCode", smsCode);
                requestIntent.putExtra("passWord", password);
                requestIntent.putExtra("bankCardId", bankCardId);
                requestIntent.putExtra("busChanneId", BaseActivity.appPrefs.preferences.getString("home_cust_data", ""));
                requestIntent.putExtra("isQuickType", 1);
                requestIntent.putExtra("payRandomGuid", orderId);
                requestIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                requestIntent.putExtra("quickType",1);
                startActivity(requestIntent);
            }else {
                requestIntent.setClass(appContext, PayResultActivity.class);
                requestIntent.putExtra("code", data.getCode());
                requestIntent.putExtra("isQuickType", 1);
                requestIntent.putExtra("msg", data.getMsg());
                requestIntent.putExtra("payType", 12);
                // The total fee is formatted before it is passed as moneyStr.
                requestIntent.putExtra("moneyStr", MoneyFormatter.formatMoney(data.getTotal_fee()));
                requestIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                requestIntent.putExtra("payee", data.getPayee());
                requestIntent.putExtra("bankAccountIdStr", String.valueOf(data.getPayOrderId()));
                requestIntent.putExtra("isSplit",data.getIsSplit());
                requestIntent.putExtra("jhAccountLogId",data.getJhAccountLogId());
                startActivity(requestIntent);
            }
            // Both branches finish this screen once the next one starts.
            hideLoading();
            finish();
        }else if (result instanceof UpGradePay) {
            UpGradePay.DataBean data = ((UpGradePay) result).getData();
            // The upgrade inputs read in onCreate are forwarded to signing; the response data is
            // not read.
            requestIntent.setClass(appContext, SignatureTwoActivity.class);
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
        }else if (result instanceof JFTSeniorPayQuick) {
            JFTSeniorPayQuick data = (JFTSeniorPayQuick) result;
            JFTSeniorPayQuick.DataBean seniorData = data.getData();
            data.getCode();
            seniorData.getOrderId();
            // The quick-pay result screen gets the server's quick code, message and payment info,
            // and quickPayJiaFuTongType is passed on so that screen can tell this mode apart.
            requestIntent.setClass(appContext,PayResultActivity.class);
            requestIntent.putExtra("code",seniorData.getQuickCode());
            requestIntent.putExtra("quickPayJiaFuTongType",quickPayJiaFuTongType);
            requestIntent.putExtra("msg",seniorData.getQuickMsg());
            requestIntent.putExtra("paymentInfo",seniorData.getPayMent());
            // The total fee is formatted here, as in the large quick-pay branch.
            requestIntent.putExtra("moneyStr", MoneyFormatter.formatMoney(seniorData.getTotal_fee()));
            requestIntent.putExtra("payee", seniorData.getPayee());
            requestIntent.putExtra("jhAccountLogId",seniorData.getJhAccountLogId());
            startActivity(requestIntent);
            finish();
        } else if(result instanceof MergePayOut) {
            MergePayOut.DataBean dataBean = ((MergePayOut) result).getData();
            // A null body returns without navigating, leaving the dialog screen open.
            if (dataBean == null) {
                return;
            }
            String createTime = dataBean.getCreatTime();
            String dfAccount = dataBean.getDfAccount();
            Integer dfMoney = dataBean.getDfMoney();
            Integer dfTrueMoney = dataBean.getDfTrueMoney();
            String dfServiceFee = dataBean.getServiceFee();
            Integer dfCount = dataBean.getDfCount();

            // The server's account text and fee string are passed through unchanged, together with
            // the count under totalNumber.
            requestIntent.setClass(appContext, WithDrawSuccessActivity.class);
            requestIntent.putExtra("sbNo", dataBean.getSbNo());
            requestIntent.putExtra("allMoney", dfMoney);
            requestIntent.putExtra("allServiceFeeStr", dfServiceFee);
            requestIntent.putExtra("trueMoney", dfTrueMoney);
            requestIntent.putExtra("bankCardInfo", dfAccount);
            requestIntent.putExtra("insertDate", createTime);
            requestIntent.putExtra("totalNumber", dfCount);
            startActivity(requestIntent);
            finish();
        }
    }


}
