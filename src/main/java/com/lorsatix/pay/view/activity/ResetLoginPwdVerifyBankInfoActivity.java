/*
 * Bank-info check for recovering a forgotten login password: the user enters a name, ID card
 * number, bank card number and bank mobile number. onCreate shows the stored mobile through
 * maskName, attaches one watcher to the four fields and binds a numeric keyboard to the ID field.
 * onViewClicked validates the ID number, then posts the four inputs plus the stored mobile to
 * validateBankCardOrIdentityUrl. onSuccess passes the returned temporary auth to
 * ResetLoginPasswordNewPwdActivity in "loginPwdTypeFind" mode.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.ValidateBankCard;
import com.umeng.message.PushAgent;


import keyboard.ui.KeyboardHelper;
import keyboard.ui.NumericKeyboardHelper;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.ResetPwdVerifyFinishListener;
import app.view.listener.IdCardCheckListener;

public class ResetLoginPwdVerifyBankInfoActivity extends BaseActivity {
    @BindView(R.id.reset_login_pwd_verify_bank_info_actionBar)
    public ActionBarView resetLoginPwdVerifyBankInfoActionBar;

    @BindView(R.id.old_mobile_number_tv)
    public TextView oldMobileNumberTv;
    @BindView(R.id.name_et)
    public EditText nameEt;
    @BindView(R.id.id_card_number_et)
    public EditText idCardNumberEt;
    @BindView(R.id.bank_card_number_et)
    public EditText bankCardNumberEt;
    @BindView(R.id.mobile_number_et)
    public EditText mobileNumberEt;
    @BindView(R.id.commit_bank_info)
    public Button commitBankInfoBtn;


    public Intent intent;
    public Context context;
    /**
     * onCreate creates it as a PayRecordPresenter, and onViewClicked casts it back to that type.
     */
    public PayCallbackP presenter;


    /**
     * afterTextChanged rereads all four fields whichever one changed, so the commit button is
     * enabled only while none is empty; the string fields only cache the last values read.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        public String name = "";
        public String idCardNumber = "";
        public String bankCardNumber = "";
        public String mobileNumber = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            name = nameEt.getText().toString();
            idCardNumber = idCardNumberEt.getText().toString();
            bankCardNumber = bankCardNumberEt.getText().toString();
            mobileNumber = mobileNumberEt.getText().toString();
            if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCardNumber) && !TextUtils.isEmpty(bankCardNumber) && !TextUtils.isEmpty(mobileNumber)){
                commitBankInfoBtn.setEnabled(true);
                commitBankInfoBtn.setBackgroundResource(R.drawable.common_btn_background_ff0);
            }else {
                commitBankInfoBtn.setEnabled(false);
                commitBankInfoBtn.setBackgroundResource(R.drawable.common_btn_background_f0f);
            }
        }
    };
    /**
     * Read from preferences under "mobile" ("" if absent); it is shown masked and also sent as
     * "MobileNumber".
     */
    public String mobile = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_pwd_verify_bank_info);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        context = this;
        intent = getIntent();
        mobile = appPrefs.getString("mobile", "");
        presenter = new PayRecordPresenter(this);
        setupActionBar(
                resetLoginPwdVerifyBankInfoActionBar,
                getString(R.string.reset_pwd_find_bank_info),
                "", 2,
                new ResetPwdVerifyFinishListener(this)
        );

        oldMobileNumberTv.setText(maskName(mobile));
        nameEt.addTextChangedListener(inputWatcher);
        idCardNumberEt.addTextChangedListener(inputWatcher);
        bankCardNumberEt.addTextChangedListener(inputWatcher);
        mobileNumberEt.addTextChangedListener(inputWatcher);
        // The ID card field gets a numeric keyboard whose cancel action runs IdCardCheckListener.
        KeyboardHelper keyboardHelper = new NumericKeyboardHelper(this);
        app.util.AppUtils.bindKeyboard(keyboardHelper, idCardNumberEt);
        keyboardHelper.cancelListener = new IdCardCheckListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any loading still shown whenever this screen resumes, for example after coming
        // back from the new-password screen.
        hideLoading();
    }

    /**
     * The commit button: name, ID number, bank card and mobile of the account holder are checked
     * by the server, which answers with the temporary auth for the new password.
     */
    public void onViewClicked() {
        // An ID number rejected by isValidIdCard shows a tip and returns before any loading or
        // request.
        if (!app.util3.AppUtils.isValidIdCard(idCardNumberEt.getText().toString())) {
            showTip(getString(R.string.validation_sfz_error));
            return;
        }
        showToggle(getString(R.string.loading_hint), false);
        // The request goes through the presenter's renderer cast to PayApiClient; when the
        // renderer is null no request is sent.
        app.presenter.contract.Renderer renderer = ((PayRecordPresenter) presenter).renderer;
        if (renderer != null) {
            app.pay.callback.PayApiClient client = (app.pay.callback.PayApiClient) renderer;
            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
            // "MobileNumber" is the stored account mobile, while "BankMobileNumber" is the number
            // typed into mobileNumberEt.
            params.put("MobileNumber", mobile);
            params.put("RealName", nameEt.getText().toString());
            params.put("IdCardNumber", idCardNumberEt.getText().toString());
            params.put("BankCardNumber", bankCardNumberEt.getText().toString());
            params.put("BankMobileNumber", mobileNumberEt.getText().toString());
            app.util3.AppUtils.post(app.api.ApiUrls.validateBankCardOrIdentityUrl, params,
                    new app.pay.callback.BankCardValidateCallback(client, client.context));
        }
    }

    /** A refusal of the bank details (the presenter's showFailure) ends the check's loading dialog too. */
    @Override
    public void showFailure(int type, String message) {
        dismissProgress();
        super.showFailure(type, message);
    }

    @Override
    public void onSuccess(Object obj) {
        // A ValidateBankCard without data leaves the user on this screen with no navigation.
        if(obj instanceof ValidateBankCard){
            ValidateBankCard.DataBean dataBean = ((ValidateBankCard) obj).getData();
            if(dataBean == null){
                return;
            }
            // The incoming Intent is reused with "mTmpAuth" and mode "loginPwdTypeFind"; the
            // new-password screen gives that mode the reset title and submits through its
            // temporary-auth path.
            intent.setClass(context, ResetLoginPasswordNewPwdActivity.class);
            intent.putExtra("mTmpAuth", dataBean.getTmpAuth());
            intent.putExtra("loginPwdType", "loginPwdTypeFind");
            startActivity(intent);
        }
    }

}
