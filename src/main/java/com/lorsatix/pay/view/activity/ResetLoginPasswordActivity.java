/*
 * Shows the user's stored phone number with its middle digits masked and offers two ways to change
 * the login password: one for a forgotten password and one for a remembered one. onCreate tags the
 * launching intent with loginPwdType "loginPwdTypeReset". onClick then retargets that same intent,
 * so the tag and a passwordType extra reach whichever screen is opened next. Before the
 * forgotten-password branch may navigate, it checks inherited identity-card state.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.view.listener.ResetLoginPwdBackListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

/**
 * 设置页-重置密码-重置登录密码-登录密码/重置登录密码
 */

public class ResetLoginPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.reset_login_pwd_action_bar)
    public ActionBarView resetLoginPwdActionBar;
    @BindView(R.id.acount_tv)
    public TextView acountTv;
    @BindView(R.id.forget_btn)
    public Button forgetBtn;
    @BindView(R.id.remember_btn)
    public Button rememberBtn;

    public String mobile;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        intent = getIntent();
        // The intent is kept in a field and reused by onClick, so this extra travels to both
        // follow-up screens and puts them in reset mode.
        intent.putExtra("loginPwdType", "loginPwdTypeReset");
        mobile = appPrefs.getString("mobile", "");
        appPrefs.getInt("payPwdStatus", 0);

        setupActionBar(resetLoginPwdActionBar, getString(R.string.reset_login_pwd), "", 2, new ResetLoginPwdBackListener(this));
        resetLoginPwdActionBar.hideBottomLine();

        //添加按钮点击事件
        forgetBtn.setOnClickListener(this);
        rememberBtn.setOnClickListener(this);

        // Masks indices 3 to 6. For example "13812345678" becomes "138****5678", and a 7-character
        // "1234567" becomes "123****". Numbers of 6 characters or fewer leave the label unset.
        if (!TextUtils.isEmpty(mobile)&&mobile.length()>6) {
            StringBuilder account = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    account.append('*');
                } else {
                    account.append((c));
                }
            }
            acountTv.setText(String.format(getString(R.string.hint_account), account.toString()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_btn:
                // The upload check runs before the audit check. With idCardStatus 1 and
                // needUploadHoldIdCard 1 the dialog is shown. With idCardStatus 0 the audit status
                // is handled. Only other combinations reach the forget screen.
                if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
                    showUploadHandheldDialog(9);
                } else if (idCardStatus == 0) {
                    handleAuditStatus(auditStatus, 9);
                } else {
                    // setClass and putExtra mutate the shared intent, so extras from earlier
                    // clicks stay on it and passwordType is overwritten on each click.
                    intent.setClass(this, ResetLoginPasswordForgetActivity.class);
                    intent.putExtra("passwordType", "resetPassword");
                    startActivity(intent);
                }
                break;
            case R.id.remember_btn:
                intent.setClass(this, ResetLoginPasswordRememberActivity.class);
                intent.putExtra("passwordType", "rememberPassword");
                startActivity(intent);
                break;

        }
    }
}
