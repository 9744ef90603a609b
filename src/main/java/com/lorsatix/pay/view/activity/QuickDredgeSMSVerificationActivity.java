/*
 * Collects the SMS code for a card bind started on QuickDredgeBankCardActivity and, once
 * confirmed, moves on to CollectMoneyActivity. onCreate reads the trade number and card details
 * from the intent, shows the phone number, and enables next only while the code field holds text.
 * The confirm request itself is sent from the view binding's click handler. onSuccess handles a
 * JFTBindCardConfirm result: it shows the message and starts the collect screen with the limits
 * and fee carried from earlier screens, while showFailureCode shows a refused confirmation.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.JFTBindCardConfirm;

import app.util2.LogMessages;
import app.pay.presenter.BankCardPresenter2;
import app.util3.MoneyFormatter;
import app.view.listener.QuickDredgeSmsVerificationCloseCallback;

public class QuickDredgeSMSVerificationActivity extends BaseActivity {
    @BindView(R.id.complete_actionBar)
    public ActionBarView completeActionBar;
    @BindView(R.id.mobile_number_tv)
    public TextView mobileNumberTv;
    @BindView(R.id.sms_et)
    public EditText smsEt;
    @BindView(R.id.complete_info_next)
    public Button completeInfoNext;
    @BindView(R.id.mobile_number_hint_tv)
    public TextView mobileNumberHintTv;

    /**
     * The trade number from the bind-card apply response, passed in by the previous screen and
     * sent back with the SMS code.
     */
    public String tradeNo;
    //手机号码
    public String mobile;
    //短信验证码
    public String smsCode;
    //最小限额
    public int minMoney;
    //最大限额
    public int maxMoney;
    //手续费
    public String titleFee;
    //银行卡号后四位
    public String lastCardNum;
    //银行名称
    public String bankName;
    //银行卡类型：1 借记卡、2 信用卡
    public int cardTypeValue;
    //快捷支付金额
    public String fastPaymentMoneyStr;
    //银行卡类型名称
    public String cardTypeName;

    /**
     * The launching intent, kept so onSuccess can read jhv3PayPwdType from it.
     */
    public Intent intent;

    public BankCardPresenter2 presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_dredge_sms_verification);
        ButterKnife.bind(this);

        intent = getIntent();
        presenter = new BankCardPresenter2(this);

        minMoney = intent.getIntExtra("minMoney", 0);
        maxMoney = intent.getIntExtra("maxMoney", 0);
        tradeNo = intent.getStringExtra("tradeNo");
        mobile = intent.getStringExtra("mobile");
        titleFee = intent.getStringExtra("titelFee");
        intent.getStringExtra("cardNum");
        lastCardNum = intent.getStringExtra("lastCardNum");
        bankName = intent.getStringExtra("bank");
        mobile = intent.getStringExtra("mobile");
        cardTypeValue = intent.getIntExtra("cardType", 0);
        fastPaymentMoneyStr = intent.getStringExtra("fastPaymentMoneyStr");
        intent.getIntExtra("jhv3YLKJStatus", 0);
        intent.getIntExtra("jhv3PayPwdType", 0);

        // cardTypeName stays null for any type other than 1 or 2.
        if (cardTypeValue == 1) {
            cardTypeName = getString(R.string.debit_card);
        } else if (cardTypeValue == 2) {
            cardTypeName = getString(R.string.credit_card);
        }
        String.format(getString(R.string.bank_card_infoto), bankName, lastCardNum, cardTypeName);
        mobileNumberTv.setText(mobile);
        mobileNumberHintTv.setText(String.format(getString(R.string.bank_phone_str), mobile));
        // smsWatcher is a field initialiser, so it is already set when onCreate runs even though
        // it is declared below.
        smsEt.addTextChangedListener(smsWatcher);
        setupActionBar(completeActionBar, getString(R.string.dredge_verification), "",
                2,
                new QuickDredgeSmsVerificationCloseCallback(this));
        completeActionBar.hideRightTvBtn();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof JFTBindCardConfirm) {
            String msg = ((JFTBindCardConfirm) data).getMsg();
            showMessage(msg);
            // A fresh intent is used here, so only the extras put below reach
            // CollectMoneyActivity.
            Intent toCollectMoney = new Intent(this, CollectMoneyActivity.class);
            toCollectMoney.putExtra("homeFrom", 6);
            toCollectMoney.putExtra("minMoney", minMoney);
            toCollectMoney.putExtra("maxMoney", maxMoney);
            toCollectMoney.putExtra("titelFee", titleFee);
            // jhv3PayPwdType is read from the launching intent, where it arrived unchanged from
            // the card screen's own intent.
            toCollectMoney.putExtra("jhv3PayPwdType", intent.getIntExtra("jhv3PayPwdType", 0));
            // fastPaymentMoneyStr is passed as fen (an int, as the screen reads it) under the key
            // "FastPaymentMoney".
            toCollectMoney.putExtra("FastPaymentMoney", MoneyFormatter.parseAmount(fastPaymentMoneyStr));
            startActivity(toCollectMoney);
        }
    }


    /** A refused confirmation (BankCardPresenter2.onFailure hands it here): the spinner goes and the reason shows. */
    @Override
    public void showFailureCode(int code, String message, int from) {
        showNotice(code, message);
    }

    /**
     * Until the first edit, the button keeps its layout state; after that it is enabled only while
     * smsEt holds text.
     */
    public TextWatcher smsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (LogMessages.isTextEmpty(smsEt)) {
                completeInfoNext.setEnabled(false);
                completeInfoNext.setBackgroundResource(R.drawable.common_button_disabled);
            } else {
                completeInfoNext.setEnabled(true);
                completeInfoNext.setBackgroundResource(R.drawable.common_button_enabled);
            }
        }
    };
}
