/*
 * Confirms a bank-card quick payment prepared by an earlier screen. onCreate copies the order
 * details from the launching intent into fields and lays out the summary rows. The resend button
 * asks the presenter to issue a card payment request, and the presenter's responses arrive in
 * onSuccess, which updates orderId or hands the result to SignatureTwoActivity or
 * PayResultActivity. The pay button adds extras to the same incoming intent and redirects it to
 * InputPaypwdNewActivity or SignatureTwoActivity, so every extra the caller sent travels on.
 * orderId is shared state: it starts from the intent, may be replaced by an SMS-code response, and
 * goes out with each later request.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.GetJH3QuickSmsCode;
import com.lorsatix.pay.view.javabean.JH3LargerQuickPay;
import com.lorsatix.pay.view.javabean.JH3QuickPay;
import com.lorsatix.pay.view.javabean.UpGradePay;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.util3.MoneyFormatter;
import app.view.listener.FastPaymentActionBarListener;

import me.grantland.widget.AutofitTextView;

public class FastPaymentActivity extends BaseActivity {
@BindView(R.id.fast_payment_action_bar)
public ActionBarView fastPaymentActionBar;
@BindView(R.id.quick_pay_aisle_iv)
public LinearLayout quickPayAisleLv;
@BindView(R.id.aisle_tv)
public TextView aisleTv;
@BindView(R.id.business_ll)
public LinearLayout businessLl;
@BindView(R.id.business_tv)
public AutofitTextView businessTv;
@BindView(R.id.quick_pay_aisle_tv)
public AutofitTextView quickPayAisleTv;
@BindView(R.id.gathering_tv)
public TextView gatheringTv;
@BindView(R.id.finish_time_tv)
public TextView finishTimeTv;
@BindView(R.id.type_null_ll)
public LinearLayout typeNullLl;
@BindView(R.id.type_ll)
public LinearLayout typeLl;
@BindView(R.id.gathering_ll)
public LinearLayout gatheringLl;
@BindView(R.id.finish_ll)
public LinearLayout finishLl;
@BindView(R.id.credit_card_tv)
public TextView creditCardTv;
@BindView(R.id.mobile_number_tv)
public TextView mobileNumberTv;
@BindView(R.id.money_tv)
public TextView moneyTv;
@BindView(R.id.rate_tv)
public TextView rateTv;
@BindView(R.id.resend)
public TimeButton resend;
@BindView(R.id.image1)
public ImageView image1;
@BindView(R.id.rate_ll)
public LinearLayout rateLl;
    /**
     * 1 hides the code entry and enables the pay button at once; any other value requires a typed
     * code.
     */
    public int smsStatus;
    public String paymentMoney;
    public String channelId;
    public String chineseName;
    public String bankCardId;
    public String cardInfo;

    /**
     * Declared by its callback type; calls that need submitBankCardPay cast it back to
     * PayPresenter.
     */
    public PayCallbackL presenter22;
    /**
     * The launching intent, kept so the pay button can forward it with extra values added.
     */
    public Intent intent;
    public Context context;
    public String estimatedTime;
    public int payPwdType;
    public int quickFateType;
    public String rateStr;  //费率
    public int quickFateMoneyType;
    public String bankCardMobile;
    /**
     * Starts from the intent and is overwritten by the orderId of an SMS-code response when that
     * response carries data.
     */
    public String orderId;
    public String orderKey;
    public int cardType;
    public int isUpdataAgent;
    /**
     * Holds the text read from the code field when pay is pressed while a code is required.
     */
    public String verifyCode;
    public int levelCode;
@BindView(R.id.verify_code_et)
public EditText verifyCodeEt;
@BindView(R.id.paymentBtn)
public Button paymentBtn;
@BindView(R.id.smscode_ll)
public LinearLayout smscodeLl;
    public int payCycle;
    public int quickPayJiaFuTongType;
    public String cityName;
    public String mcc;
    public String businessName;
    public String cityId;

    /**
     * Every value is read once from the intent, with 0 or null as the default when an extra is
     * missing, and the screen is laid out from those values here only.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_payment);
        ButterKnife.bind(this);

        intent = getIntent();
        GetBankCardList.RowsBean rowsBean = (GetBankCardList.RowsBean) intent.getSerializableExtra("rowsBean");
        context = this;
        smsStatus = intent.getIntExtra("ylkjSmsStatus", 0);
        // The amount stays a string; it is displayed as is and converted with
        // LogMessages.parseIntValue only when a request is sent.
        paymentMoney = intent.getStringExtra("FastPaymentMoneyStr");
        channelId = intent.getStringExtra("busChanneId");
        chineseName = intent.getStringExtra("chineseName");
        bankCardId = intent.getStringExtra("bankCardId");
        cardInfo = intent.getStringExtra("cardInfoStr");
        estimatedTime = intent.getStringExtra("estimatedTime");
        bankCardMobile = intent.getStringExtra("bankcardMobile");
        orderKey = intent.getStringExtra("orderkey");
        rateStr = intent.getStringExtra("rateStr");
        payPwdType = intent.getIntExtra("jhv3PayPwdType", 0);
        quickFateType = intent.getIntExtra("quickFateType", 0);
        payCycle = intent.getIntExtra("payCycle", 0);
        isUpdataAgent = intent.getIntExtra("isUpdataAgent", 0);
        quickFateMoneyType = intent.getIntExtra("quickFateMoneyType", 0);
        cardType = intent.getIntExtra("cardType", 0);
        levelCode = intent.getIntExtra("levelCode", 0);
        orderId = intent.getStringExtra("orderId");
        quickPayJiaFuTongType = intent.getIntExtra("quickPayJiaFuTongType", 0);
        cityName = intent.getStringExtra("cityName");
        mcc = intent.getStringExtra("mcc");
        businessName = intent.getStringExtra("businessName");
        cityId = intent.getStringExtra("cityId");

        // Registers this screen in the application's activity stack.
        MyApplication.getInstance().activityStack.add(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        setupActionBar(fastPaymentActionBar, getString(R.string.fast_payment), "", 2, new FastPaymentActionBarListener(this));
        // Replaces the title set just above with the stored quick_pay_name, or an empty title when
        // none is stored.
        fastPaymentActionBar.setTitleText(appPrefs.sharedPreferences.getString("quick_pay_name", ""));

        bindAmountWatcher(verifyCodeEt, paymentBtn);

        //presenter实现类
        presenter22 = new PayPresenter(this);

        //0需要验证码;1不需要验证码
        if (smsStatus == 1) {
            // There is no code to type, so the button is enabled and given its active background
            // here instead of waiting for input.
            smscodeLl.setVisibility(View.GONE);
            mobileNumberTv.setVisibility(View.GONE);
            paymentBtn.setEnabled(true);
            paymentBtn.setBackgroundResource(R.drawable.ic_button);
        } else {
            smscodeLl.setVisibility(View.VISIBLE);
            mobileNumberTv.setVisibility(View.VISIBLE);
        }

        LogMessages.setTextFromBuilder(LogMessages.newBuilderWith("¥"), paymentMoney, moneyTv);
        // The empty-state row hides and the filled type row shows.
        typeNullLl.setVisibility(View.GONE);
        typeLl.setVisibility(View.VISIBLE);
        aisleTv.setText(chineseName);

        //费率类型0、1时显示单位(元)
        if (quickFateType == 0 || quickFateType == 1) {
            rateTv.setText(rateStr + "(元)");
        } else {
            rateTv.setText(rateStr);
        }

        if (cardType == 1) {
            getString(R.string.savings_card);
        } else if (cardType == 2) {
            getString(R.string.label_credit_card);
        }
        creditCardTv.setText(cardInfo);
        // The bank-card phone number is formatted into the tip string; the tip is visible only
        // when a code is needed.
        mobileNumberTv.setText(String.format(getString(R.string.bankcard_mobile_tip), bankCardMobile));

        // Money type 1 adds the settlement cycle and expected finish rows, e.g. payCycle 1 shows
        // "1天"; otherwise both rows are hidden.
        if (quickFateMoneyType == 1) {
            gatheringLl.setVisibility(View.VISIBLE);
            gatheringTv.setText(payCycle + "天");
            finishLl.setVisibility(View.VISIBLE);
            LogMessages.setTextFromBuilder(LogMessages.newBuilderWith("预计"), estimatedTime, finishTimeTv);
        } else {
            gatheringLl.setVisibility(View.GONE);
            finishLl.setVisibility(View.GONE);
        }

        // Agent upgrade payments hide the rate row and image1.
        if (isUpdataAgent == 1) {
            rateLl.setVisibility(View.GONE);
            image1.setVisibility(View.GONE);
        }

        // Type 2 shows the city and merchant rows in place of image1; when isUpdataAgent is also
        // 1, both blocks apply.
        if (quickPayJiaFuTongType == 2) {
            image1.setVisibility(View.GONE);
            quickPayAisleLv.setVisibility(View.VISIBLE);
            quickPayAisleTv.setText(cityName);
            businessLl.setVisibility(View.VISIBLE);
            businessTv.setText(businessName);
        }

    }

    /**
     * Only code 111111 is acted on: its message is shown and the resend button's timer is resumed
     * with the resend label; other codes are ignored.
     */
    @Override public void showNotice(int code, String message) {
        if (code == 111111) {
            showTitle(message);
            resend.resumeTimer(getString(R.string.resend_code));
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Routes each presenter response by its type; progress is dismissed first for every type, and
     * an unmatched type does nothing more.
     */
    @Override public void onSuccess(Object msg) {
        dismissProgress();
        if (msg instanceof GetJH3QuickSmsCode) {
            GetJH3QuickSmsCode sendCode = (GetJH3QuickSmsCode) msg;
            GetJH3QuickSmsCode.DataBean dataBean = sendCode.getData();
            showTitle(sendCode.getMsg());
            if (dataBean != null) {
                // Later resend and pay actions send this orderId; a response without data keeps
                // the previous one.
                orderId = dataBean.getOrderId();
            }

        } else if (msg instanceof JH3QuickPay) {
            JH3QuickPay jh3QuickPay = (JH3QuickPay) msg;
            JH3QuickPay.DataBean dataBean = jh3QuickPay.getData();
            // A new intent rather than the field, so only these extras and the signing data reach
            // SignatureTwoActivity; quickPayType is 0 here, 1 for the larger payment and 2 for the
            // upgrade below.
            Intent intent = new Intent(context, SignatureTwoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("signData", dataBean);
            intent.putExtras(bundle);
            intent.putExtra("isQuickType", 1);
            intent.putExtra("payRandomGuid", orderId);
            intent.putExtra("quickFateMoneyType", quickFateMoneyType);
            intent.putExtra("quickPayType", 0);
            startActivity(intent);
            // This screen closes once the next one has been started.
            finish();

        } else if (msg instanceof JH3LargerQuickPay) {
            JH3LargerQuickPay largerQuickPay = (JH3LargerQuickPay) msg;
            JH3LargerQuickPay.DataBean dataBean = largerQuickPay.getData();

            // A null or empty orderId goes straight to the result screen with payType 12 and the
            // response's code, message and amount; otherwise the response goes to
            // SignatureTwoActivity with quickPayType 1, and both paths finish afterwards.
            if (TextUtils.isEmpty(orderId) || orderId.equals("")) {
                launchIntent.setClass(context, PayResultActivity.class);
                launchIntent.putExtra("code", dataBean.getCode());
                launchIntent.putExtra("isQuickType", 1);
                launchIntent.putExtra("msg", dataBean.getMsg());
                launchIntent.putExtra("quickFateType", quickFateType);
                launchIntent.putExtra("payType", 12);
                launchIntent.putExtra("moneyStr", MoneyFormatter.format(dataBean.getTotal_fee()));
                launchIntent.putExtra("quickFateMoneyType", quickFateMoneyType);
                launchIntent.putExtra("payee", dataBean.getPayee());
                launchIntent.putExtra("bankAccountIdStr", String.valueOf(dataBean.getPayOrderId()));
                launchIntent.putExtra("isSplit", dataBean.getIsSplit());
                launchIntent.putExtra("jhAccountLogId", dataBean.getJhAccountLogId());
                startActivity(launchIntent);
            } else {
                Intent intent = new Intent(context, SignatureTwoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("signData", dataBean);
                intent.putExtras(bundle);
                intent.putExtra("isQuickType", 1);
                intent.putExtra("payRandomGuid", orderId);
                intent.putExtra("quickFateMoneyType", quickFateMoneyType);
                intent.putExtra("quickFateType", quickFateType);
                intent.putExtra("quickPayType", 1);
                intent.putExtra("isSplit", dataBean.getIsSplit());
                intent.putExtra("jhAccountLogId", dataBean.getJhAccountLogId());
                intent.putExtra("bankAccountIdStr", String.valueOf(dataBean.getPayOrderId()));
                startActivity(intent);
            }
            finish();

        } else if (msg instanceof UpGradePay) {
            UpGradePay upGradePay = (UpGradePay) msg;
            UpGradePay.DataBean dataBean = upGradePay.getData();
            int upType = dataBean.getUpGradeStatus();
            launchIntent.setClass(context, SignatureTwoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("signData", dataBean);
            launchIntent.putExtras(bundle);
            // Upgrade responses carry payType 20 and quickPayType 2 together with the current
            // isUpdataAgent.
            launchIntent.putExtra("payType", 20);
            launchIntent.putExtra("payRandomGuid", orderId);
            launchIntent.putExtra("quickPayType", 2);
            launchIntent.putExtra("isUpdataAgent", isUpdataAgent);
            startActivity(launchIntent);
            finish();

        }
    }

    /**
     * Resend starts a payment request; pay only moves on to the next screen.
     */
    @OnClick({R.id.resend, R.id.payment_btn}) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.resend:
            // The mode argument follows a fixed priority: agent upgrade gives 2,
            // quickPayJiaFuTongType 2 gives 3, quickFateType 1 gives 1 and anything else gives 0.
            // For example, isUpdataAgent 1 with quickPayJiaFuTongType 2 sends 2 because the first
            // test wins.
            if (isUpdataAgent == 1) {
                // Each branch writes "time" as "ss" before its request and passes the stored
                // home_cust_data and the current orderId.
                appPrefs.putString("time", "ss");
                ((PayPresenter) presenter22).submitBankCardPay(bankCardId, LogMessages.parseIntValue(paymentMoney), 2, appPrefs.sharedPreferences.getString("home_cust_data", ""),
                                              orderId);

            } else if (quickPayJiaFuTongType == 2) {
                appPrefs.putString("time", "ss");
                ((PayPresenter) presenter22).submitBankCardPay(bankCardId, LogMessages.parseIntValue(paymentMoney), 3, appPrefs.sharedPreferences.getString("home_cust_data", ""),
                                              orderId);

            } else if (quickFateType == 1) {
                appPrefs.putString("time", "ss");
                ((PayPresenter) presenter22).submitBankCardPay(bankCardId, LogMessages.parseIntValue(paymentMoney), 1, appPrefs.sharedPreferences.getString("home_cust_data", ""), orderId);

            } else {
                appPrefs.putString("time", "ss");
                ((PayPresenter) presenter22).submitBankCardPay(bankCardId, LogMessages.parseIntValue(paymentMoney), 0, appPrefs.sharedPreferences.getString("home_cust_data", ""), orderId);
            }

            break;
        case R.id.payment_btn:
            // Every branch below dismisses this progress again before it prompts or navigates,
            // since this click sends no request itself.
            showToggle(getString(R.string.data_loading), false);
            // Without a code requirement the code field is ignored and smsCode is sent empty.
            if (smsStatus == 1) {
                dismissProgress();
                // payPwdType 1 goes through the password screen first; any other value goes
                // straight to signing.
                if (payPwdType == 1) {
                    //进入输入密码界面
                    if (isUpdataAgent == 1) {
                        // Extras go onto the incoming intent, so each press adds to what the
                        // caller and any earlier press already put there.
                        intent.putExtra("isUpdataAgent", isUpdataAgent);
                        intent.putExtra("levelCode", levelCode);
                        intent.putExtra("bankCardId", bankCardId);
                        intent.putExtra("fastPaymentMoney", paymentMoney);

                    } else {

                        if (quickPayJiaFuTongType == 2) {
                            intent.putExtra("quickPayJiaFuTongType", quickPayJiaFuTongType);
                            intent.putExtra("fastPaymentMoney", paymentMoney);

                        } else {
                            intent.putExtra("quickType", 1);
                            intent.putExtra("quickFateMoneyType", quickFateMoneyType);
                            intent.putExtra("quickFateType", quickFateType);
                        }

                    }
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderkey", orderKey);
                    intent.putExtra("smsCode", "");
                    intent.putExtra("bankCardId", bankCardId);
                    intent.putExtra("busChanneId", channelId);
                    intent.setClass(FastPaymentActivity.this, InputPaypwdNewActivity.class);
                    startActivity(intent);

                } else {
                    // This branch tests quickPayJiaFuTongType before isUpdataAgent, the reverse of
                    // the password branch above: with both set, signing gets the type 2 extras and
                    // cityName, while the password path gets the agent extras.
                    if (quickPayJiaFuTongType == 2) {
                        intent.putExtra("quickPayJiaFuTongType", quickPayJiaFuTongType);
                        intent.putExtra("cityName", cityName);

                    } else {
                        if (isUpdataAgent == 1) {
                            intent.putExtra("isUpdataAgent", isUpdataAgent);
                            intent.putExtra("levelCode", levelCode);
                            intent.putExtra("bankCardId", bankCardId);
                            intent.putExtra("fastPaymentMoney", paymentMoney);

                        } else {
                            intent.putExtra("quickType", 1);
                            intent.putExtra("quickFateMoneyType", quickFateMoneyType);
                            intent.putExtra("quickFateType", quickFateType);
                        }

                    }

                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderkey", orderKey);
                    intent.putExtra("smsCode", "");
                    // An empty password is sent because this path skips the password screen.
                    intent.putExtra("passWord", "");
                    intent.putExtra("bankCardId", bankCardId);
                    intent.putExtra("busChanneId", channelId);
                    intent.setClass(FastPaymentActivity.this, SignatureTwoActivity.class);
                    startActivity(intent);
                }

            } else {
                //为空时提示输入
                verifyCode = verifyCodeEt.getText().toString();
                // An empty field stops here with a prompt and no navigation.
                if (TextUtils.isEmpty(verifyCode)) {
                    dismissProgress();
                    showTitle("请输入验证码");
                } else {
                    if (payPwdType == 1) {
                        dismissProgress();
                        //进入输入密码界面
                        if (isUpdataAgent == 1) {
                            intent.putExtra("isUpdataAgent", isUpdataAgent);
                            intent.putExtra("levelCode", levelCode);
                            intent.putExtra("bankCardId", bankCardId);
                            intent.putExtra("fastPaymentMoney", paymentMoney);

                        } else {
                            // With a code entered, type 2 also forwards mcc, cityId and the amount
                            // to the password screen.
                            if (quickPayJiaFuTongType == 2) {
                                intent.putExtra("quickPayJiaFuTongType", quickPayJiaFuTongType);
                                intent.putExtra("mcc", mcc);
                                intent.putExtra("cityId", cityId);
                                intent.putExtra("fastPaymentMoney", paymentMoney);

                            } else {
                                intent.putExtra("quickType", 1);
                                intent.putExtra("quickFateMoneyType", quickFateMoneyType);
                                intent.putExtra("quickFateType", quickFateType);
                            }

                        }
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderkey", orderKey);
                        intent.putExtra("smsCode", verifyCode);
                        intent.putExtra("bankCardId", bankCardId);
                        intent.putExtra("busChanneId", channelId);
                        intent.setClass(FastPaymentActivity.this, InputPaypwdNewActivity.class);
                        startActivity(intent);

                    } else {

                        dismissProgress();
                        // Unlike the other signing branch, type 2 without agent upgrade adds no
                        // extras of its own here; it gets only the shared extras and whatever the
                        // incoming intent already carries.
                        if (isUpdataAgent == 1) {
                            intent.putExtra("isUpdataAgent", isUpdataAgent);
                            intent.putExtra("levelCode", levelCode);
                            intent.putExtra("bankCardId", bankCardId);
                            intent.putExtra("fastPaymentMoney", paymentMoney);

                        } else if (quickPayJiaFuTongType != 2) {
                            intent.putExtra("quickType", 1);
                            intent.putExtra("quickFateMoneyType", quickFateMoneyType);
                            intent.putExtra("quickFateType", quickFateType);
                        }
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderkey", orderKey);
                        intent.putExtra("smsCode", verifyCode);
                        intent.putExtra("passWord", "");
                        intent.putExtra("bankCardId", bankCardId);
                        intent.putExtra("busChanneId", channelId);
                        intent.setClass(FastPaymentActivity.this, SignatureTwoActivity.class);
                        startActivity(intent);
                    }

                }
            }
            break;
        default:

            break;

        }

    }

}
