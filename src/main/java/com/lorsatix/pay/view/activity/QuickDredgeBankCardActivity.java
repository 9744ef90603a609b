/*
 * Collects the security code and expiry date for a card being opened for quick payment, then sends
 * a bind-card apply request. onCreate reads the card details from the launching intent and fills
 * the read-only labels. For credit cards (cardType 2) it also enables the next button only while
 * both inputs are non-empty. A click on next posts the card id, cvn2, mobile, expiry and a channel
 * value from preferences. onSuccess takes the returned trade number and reuses the same intent to
 * open QuickDredgeSMSVerificationActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.JFTBindCardApply;

import app.util2.LogMessages;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.pay.callback.PrefsSystemApi;
import app.pay.callback.JftBindCardApplyCallback;
import app.pay.presenter.BankCardPresenter2;
import app.util3.AppUtils;
import app.view.listener.QuickDredgeBankCardCallback;
import app.view.listener.QuickDredgeBankCardFinishListener;

public class QuickDredgeBankCardActivity extends BaseActivity {
    @BindView(R.id.complete_actionBar)
    public ActionBarView completeActionBar;
    @BindView(R.id.bankNameTv)
    public TextView bankNameTv;
    @BindView(R.id.cardTypeTv)
    public TextView cardTypeTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;
    @BindView(R.id.cvn2Et)
    public EditText cvn2Et;
    @BindView(R.id.timeEt)
    public EditText timeEt;
    @BindView(R.id.duotuan_name)
    public TextView nameTv;
    @BindView(R.id.certificateId)
    public TextView certificateId;
    @BindView(R.id.phoneTv)
    public TextView phoneTv;
    @BindView(R.id.complete_info_next)
    public Button completeInfoNext;

    public Context context;
    public int minMoney;//最小限额
    public int maxMoney;//最大限额
    //银行卡号
    public String cardNum;
    //银行卡id
    public String bankCardId;
    //银行卡尾号
    public String lastCardNum;
    //银行名称
    public String bankName;
    public String titleFee;
    //手机号
    public String mobile;
    //银行卡类型
    public int cardType;
    //快捷支付金额
    public String fastPaymentMoneyStr;
    public int jhStatus;
    public String cvn2;
    public String validityDate;
    public BankCardPresenter2 presenter;
    /**
     * Attached only to the two credit-card inputs. After each edit it enables next only when
     * neither field is empty, and it swaps the button background to match.
     */
    public TextWatcher cardInfoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (LogMessages.isTextEmpty(cvn2Et) || LogMessages.isTextEmpty(timeEt)) {
                completeInfoNext.setEnabled(false);
                completeInfoNext.setBackgroundResource(R.drawable.common_button_disabled);
            } else {
                completeInfoNext.setEnabled(true);
                completeInfoNext.setBackgroundResource(R.drawable.common_button_enabled);
            }
        }
    };
    /**
     * Built in onCreate with a leave-confirmation title. Its neutral button, labelled with the
     * confirm string, runs QuickDredgeBankCardFinishListener; the other button, labelled cancel,
     * has no listener.
     */
    public DialogBuilder dialog;
    /**
     * The launching intent. onSuccess changes its target class and starts it again, so every extra
     * it arrived with travels on to the next screen.
     */
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_dredge_bank_card);
        ButterKnife.bind(this);

        context = QuickDredgeBankCardActivity.this;
        intent = getIntent();

        presenter = new BankCardPresenter2(this);
        minMoney = intent.getIntExtra("minMoney", 0);
        maxMoney = intent.getIntExtra("maxMoney", 0);
        cardNum = intent.getStringExtra("cardNum");
        bankCardId = intent.getStringExtra("bankCardId");
        intent.getStringExtra("zdBusChannelId");
        lastCardNum = intent.getStringExtra("lastCardNum");
        bankName = intent.getStringExtra("bank");
        titleFee = intent.getStringExtra("titelFee");
        mobile = intent.getStringExtra("mobile");
        cardType = intent.getIntExtra("cardType", 0);
        fastPaymentMoneyStr = intent.getStringExtra("fastPaymentMoneyStr");
        jhStatus = intent.getIntExtra("jhv3YLKJStatus", 0);
        intent.getIntExtra("jhv3PayPwdType", 0);

        cardNumberTv.setText(cardNum);
        bankNameTv.setText(bankName);
        // The cardholder name and ID number come from stored preferences, not from the intent.
        nameTv.setText(appPrefs.getString("dataname", ""));
        certificateId.setText(appPrefs.getString("idCardNum", ""));
        phoneTv.setText(mobile);
        // Only types 1 and 2 set the card label; for any other value cardTypeTv keeps its layout
        // text. Debit cards get no watcher, so the next button keeps its layout state.
        if (cardType == 1) {
            cardTypeTv.setText(bankName + " " + getString(R.string.debit_card));
        } else if (cardType == 2) {
            cardTypeTv.setText(bankName + " " + getString(R.string.credit_card));
            cvn2Et.addTextChangedListener(cardInfoWatcher);
            timeEt.addTextChangedListener(cardInfoWatcher);
        }

        setupActionBar(completeActionBar, getString(R.string.dredge_verification), "",
                2,
                new QuickDredgeBankCardCallback(this));
        completeActionBar.hideRightTvBtn();

        dialog = new DialogBuilder(this);
        dialog.setTitle("您的银行卡开通支付功能还未完成，是否确定中断开通");
        // Taps outside the dialog do not close it, so the user must choose a button.
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.setNeutralButton(getString(R.string.confirm),
                new QuickDredgeBankCardFinishListener(this));
        dialog.setConfirmButton(getString(R.string.cancel), null);
    }

    @Override
    public void onSuccess(Object data) {
        dismissProgress();
        // Other result types are ignored, apart from dismissing the progress shown on submit.
        if (data instanceof JFTBindCardApply) {
            String tradeNo = ((JFTBindCardApply) data).getData().getTradeNo();
            // The received intent is redirected rather than replaced. Extras not re-put here, such
            // as bankCardId, zdBusChannelId and jhv3PayPwdType, pass through unchanged, and the
            // SMS screen later reads jhv3PayPwdType from it.
            intent.setClass(context, QuickDredgeSMSVerificationActivity.class);
            intent.putExtra("minMoney", minMoney);
            intent.putExtra("maxMoney", maxMoney);
            intent.putExtra("cardNum", cardNum);
            intent.putExtra("tradeNo", tradeNo);
            intent.putExtra("lastCardNum", lastCardNum);
            // The key is spelled titelFee here, as in onCreate's read and in the next screen's
            // read, so the spellings must stay in step.
            intent.putExtra("titelFee", titleFee);
            intent.putExtra("bank", bankName);
            intent.putExtra("mobile", mobile);
            intent.putExtra("cardType", cardType);
            intent.putExtra("fastPaymentMoneyStr", fastPaymentMoneyStr);
            intent.putExtra("jhv3YLKJStatus", jhStatus);
            startActivity(intent);
        }
    }

    @OnClick({R.id.complete_info_next, R.id.timeEt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_info_next://确定
                cvn2 = cvn2Et.getText().toString();
                validityDate = timeEt.getText().toString();
                showToggle(getString(R.string.loading), false);
                // The zdBusChannelId sent is the home_cust_data preference, or an empty string if
                // it is unset, not the intent extra of that name.
                String custData = appPrefs.preferences.getString("home_cust_data", "");
                PrefsSystemApi model = presenter.bankCardModel;
                // No request is posted when the presenter has no model; the response goes through
                // JftBindCardApplyCallback with the model and its listener.
                if (model != null) {
                    JSONObject params = LogMessages.buildJson("bankCardId", bankCardId, "cvn2", cvn2);
                    params.put("mobile", mobile);
                    params.put("validityDate", validityDate);
                    params.put("zdBusChannelId", custData);
                    AppUtils.post(ApiUrls.JFT_BIND_CARD_APPLY, params, new JftBindCardApplyCallback(model, model.listener));
                }
                break;
            case R.id.timeEt:
                // A click on the expiry field opens a picker instead of relying on typed input.
                showCardExpiryPicker(timeEt);
                break;
        }
    }

}
