/*
 * Second step of the pay-password reset: it shows the stored mobile number with its middle digits
 * masked and collects a six-digit new password in a SixPwdView. When an old password came with the
 * intent, a new entry equal to it is rejected. Otherwise the entry is added to the received
 * intent, and that same intent starts ResetPayPasswordNewPwdAgainActivity, so every extra it
 * arrived with, such as tmpAuth, goes along. Input that fails isSixDigit gets a toast, and the
 * field is cleared.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.umeng.message.PushAgent;

import app.util3.Logger;
import app.view.listener.ResetPayPasswordFocusListener;
import app.view.listener.ResetPayPasswordListener;

/**
 * 重置安全密码
 * <p>
 * 修改原密码，传原密码，忘记密码，不传
 * </p>
 */
public class ResetPayPasswordNewPwdActivity extends BaseActivity implements View.OnClickListener {
    public String tag = "ResetPayPasswordNewPwd";
    @BindView(R.id.reset_pay_pwd_new_pwd_action_bar)
    public ActionBarView resetPayPwdNewPwdActionBar;
    @BindView(R.id.acount_tv)
    public TextView acountTv;
    @BindView(R.id.new_pay_pwd)
    public SixPwdView newPayPwd;

    /**
     * Kept from getIntent and reused to start the confirmation screen, which is how extras from
     * the previous screen reach it.
     */
    public Intent intent;

    public String mobile;

    public String oldPayPwd;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_pwd_new_pwd);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        intent = getIntent();
        // Null when the previous screen put no old password; the listener then skips the
        // equal-to-old check.
        oldPayPwd = intent.getStringExtra("oldPayPwd");
        intent.getStringExtra("tmpAuth");
        context = this;
        setupActionBar(resetPayPwdNewPwdActionBar, getString(R.string.reset_pay_password_title), "", 2, new ResetPayPasswordListener(this));
        resetPayPwdNewPwdActionBar.hideBottomLine();

        mobile = appPrefs.getString("mobile", "");
        // Masking runs only for numbers longer than six characters; otherwise acountTv keeps its
        // layout text. Indexes 3 to 6 become '*', so 12345678901 shows as 123****8901, and the
        // seven-character 1234567 shows as 123****.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            char tmpStrName[] = new char[mobile.length()];
            StringBuilder mobileStrSb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                tmpStrName[i] = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    mobileStrSb.append('*');
                } else {
                    mobileStrSb.append(tmpStrName[i]);
                }
            }
            String maskedMobile = mobileStrSb.toString();
            String mobileStr = String.format(getString(R.string.verification_code_hint), maskedMobile);
            acountTv.setText(mobileStr);
        }

        // The listener field below is already set here, because instance field initialisers run at
        // construction, before onCreate.
        newPayPwd.setListener(listener);
        newPayPwd.findViewById(R.id.id_et_input).setOnFocusChangeListener(new ResetPayPasswordFocusListener(this));
    }

    public SixPwdView.PwdInputListener listener = new SixPwdView.PwdInputListener() {

        @Override
        public void onInputComplete(String pwd) {
            if (isSixDigit(pwd)) {
                Logger.d(tag, "+");
                // The new entry is compared only when a non-empty old password arrived; with none,
                // the else branch forwards it unchecked.
                if (null != oldPayPwd && !oldPayPwd.isEmpty() && oldPayPwd.length() != 0) {
                    if (oldPayPwd.equals(pwd)) {
                        showToast("新密码与旧密码一致，请重新输入");
                        newPayPwd.setLastFocuse();
                        // The listener is removed before clearing, and nothing in this class sets
                        // it again.
                        newPayPwd.setListener(null);
                        newPayPwd.clear_edit();
                    } else {
                        newPayPwd.setListener(null);
                        newPayPwd.clear_edit();
                        // PAY_PWD is the key the confirmation screen reads back as the first entry
                        // to match.
                        intent.putExtra("PAY_PWD", pwd);
                        intent.setClass(context, ResetPayPasswordNewPwdAgainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    newPayPwd.setListener(null);
                    newPayPwd.clear_edit();
                    intent.putExtra("PAY_PWD", pwd);
                    intent.setClass(context, ResetPayPasswordNewPwdAgainActivity.class);
                    startActivity(intent);
                }


            } else {
                // Rejected format gets the same teardown as the equal-to-old case: toast, listener
                // removed, field cleared.
                Logger.d(tag, "-");
                showToast("支付密码格式不正确,请重新输入");
                newPayPwd.setLastFocuse();
                newPayPwd.setListener(null);
                newPayPwd.clear_edit();
            }
        }

        @Override
        public void onInputIncomplete(String pwd) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


}
