/*
 * Asks the user for an ID card number and checks it with BankCardValidatePresenter, using the
 * tmpAuth and userName that ResetLoginPasswordForgetActivity puts on the intent when agentStatus
 * is 1. A successful result carries a fresh tmpAuth. That value is added as mTmpAuth to the reused
 * launch intent, which then opens the new-password screen. Input comes from a numeric keyboard
 * helper bound to the card field rather than from the system keyboard.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.pay.presenter.BankCardValidatePresenter;
import app.pay.password.PayCallback;
import app.view.listener.ResetLoginPasswordForgetVerifyCloseListener;
import app.main.pay.view.listener.KeyboardCancelListener;
import keyboard.ui.KeyboardHelper;
import keyboard.ui.NumericKeyboardHelper;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.ValidateBankCardOrIdentity;
import com.umeng.message.PushAgent;

/**
 * 找回登录密码-重置登录密码-输入验证码-校验身份证页面
 */

public class ResetLoginPasswordForgetVerifyActivity extends BaseActivity implements View.OnClickListener, PayCallback {
    @BindView(R.id.reset_login_pwd_forget_verify_action_bar)
    public ActionBarView resetLoginPwdForgetVerifyActionBar;
    @BindView(R.id.verify_identity_tv)
    public TextView verifyIdentityTv;
    @BindView(R.id.card_id_et)
    public EditText cardIdEt;
    @BindView(R.id.next_step_btn)
    public Button nextStepBtn;

    public Intent intent;
    public String loginPwdType = "loginPwdTypeReset";
    public Context context;
    public BankCardValidatePresenter bankCardValidatePresenter;

    public String cardId;
    public String tmpAuth;
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password_forget_verify);
        ButterKnife.bind(this);
        // The system keyboard is kept hidden because the card field is driven by the
        // NumericKeyboardHelper bound further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        bankCardValidatePresenter = new BankCardValidatePresenter(this);
        intent = getIntent();
        context = ResetLoginPasswordForgetVerifyActivity.this;
        // A missing extra gives null, which keeps the reset title because the check below only
        // matches "loginPwdTypeFind".
        loginPwdType = intent.getStringExtra("loginPwdType");
        tmpAuth = intent.getStringExtra("tmpAuth");
        userName = intent.getStringExtra("userName");
        // With no userName the fixed prompt is shown instead of the formatted hint.
        if (!TextUtils.isEmpty(userName)) {
            verifyIdentityTv.setText(String.format(getString(R.string.verify_identity_hint), userName));
        } else {
            verifyIdentityTv.setText("请输入您的的身份证号 \n 验证身份");
        }
        setupActionBar(resetLoginPwdForgetVerifyActionBar, getString(R.string.reset_login_pwd), "", 2, new ResetLoginPasswordForgetVerifyCloseListener(this));
        resetLoginPwdForgetVerifyActionBar.hideBottomLine();
        //根据来源,改标题
        if ("loginPwdTypeFind".equals(loginPwdType)) {
            resetLoginPwdForgetVerifyActionBar.setTitleText(getString(R.string.find_login_pwd));
        }

        //添加输入监听
        cardIdEt.addTextChangedListener(inputWatcher);
        //添加按钮点击事件
        nextStepBtn.setOnClickListener(this);

        KeyboardHelper helper = new NumericKeyboardHelper(this);
        AppUtils.bindFocusAndClick(helper, cardIdEt);
        // The cancel listener set on the helper decides what happens when the numeric keyboard is
        // dismissed.
        helper.cancelListener = new KeyboardCancelListener(this);


    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Same rule as the SMS screen: any non-empty text enables the button, and no
            // card-number format is checked here.
            if (charSequence.toString().isEmpty()) {
                nextStepBtn.setEnabled(false);
                nextStepBtn.setBackgroundResource(R.drawable.calculate_btn_bg_normal);
            } else {
                nextStepBtn.setEnabled(true);
                nextStepBtn.setBackgroundResource(R.drawable.red_not_circle_shape_corer);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_step_btn:
                // The text is sent exactly as typed, together with the tmpAuth from the intent and
                // the literal check type "IdentityId".
                cardId = cardIdEt.getText().toString();
                bankCardValidatePresenter.validateBankCardOrIdentity(tmpAuth, "IdentityId", cardId);

                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        //校验银行卡或身份证号
        if (o instanceof ValidateBankCardOrIdentity) {
            ValidateBankCardOrIdentity validateBankCardOrIdentity = (ValidateBankCardOrIdentity) o;
            ValidateBankCardOrIdentity.DataBean bankData = validateBankCardOrIdentity.getData();
            // This local shadows the tmpAuth field, so the field keeps the value from the intent
            // while the new one is forwarded.
            String tmpAuth = bankData.getTmpAuth();
            // An empty tmpAuth does nothing: there is no navigation and no message.
            if (!TextUtils.isEmpty(tmpAuth)) {
                //校验银行卡或者身份证号成功,tmpAuth
                intent.setClass(context, ResetLoginPasswordNewPwdActivity.class);
                //传递参数
                intent.putExtra("mTmpAuth", tmpAuth);
                startActivity(intent);
            }
        }
    }
}
