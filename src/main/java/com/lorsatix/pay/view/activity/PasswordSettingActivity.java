/*
 * Shows the password settings screen: one row leads to resetting the login password, the other to
 * setting or resetting the pay password. onCreate binds the views and sets click handling on both
 * rows. onResume reloads payPwdStatus from stored preferences and updates the pay-password label.
 * onClick picks the next screen from that status and from verification fields held by
 * BaseActivity. The intent received at launch is reused for every navigation, so its extras are
 * passed on to the next activity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.common.core.view.listener.PasswordSettingBackListener;
import app.view.listener.PasswordSettingSuppliersAction;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

public class PasswordSettingActivity extends BaseActivity implements View.OnClickListener {
    public Context activityContext;

    /**
     * Launch intent, kept so onClick can point it at another class with setClass and start it;
     * each retarget changes this same object.
     */
    public Intent intent;

    @BindView(R.id.password_action_bar)
    public ActionBarView passwordActionBar;

    @BindView(R.id.reset_pay_pwd_layout)
    public ConstraintLayout resetPayPwdLayout;

    @BindView(R.id.pay_pwd_tv)
    public TextView payPwdTv;

    @BindView(R.id.reset_login_pwd_layout)
    public ConstraintLayout resetLoginPwdLayout;
    /**
     * Copied from preferences on each onResume; 0 sends the pay row to SetPayPwdActivity and any
     * other value to ResetPayPasswordActivity.
     */
    public int payPwdStatus = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        // Must come after setContentView, because binding finds the views in the layout just set;
        // the listener calls below depend on the bound fields.
        ButterKnife.bind(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        activityContext = this;
        intent = getIntent();
        setupActionBar(this.passwordActionBar, getString(R.string.profile_password_settings), "", 2, new PasswordSettingBackListener(this));
        resetPayPwdLayout.setOnClickListener(this);
        resetLoginPwdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_login_pwd_layout:
                intent.setClass(activityContext, ResetLoginPasswordActivity.class);
                startActivity(intent);
                return;
            case R.id.reset_pay_pwd_layout:
                // The checks run in order and the first match wins. For example, a user with
                // idCardStatus 1 and needUploadHoldIdCard 1 sees the handheld upload dialog even
                // if the bank card is also missing. Each dialog helper is passed 5.
                if (this.idCardStatus == 1 && this.needUploadHoldIdCard == 1) {
                    showUploadHandheldDialog(5);
                    return;
                } else if (this.idCardStatus == 0) {
                    handleAuditStatus(this.auditStatus, 5);
                    return;
                } else if (this.bankCardStatus == 0) {
                    showBindBankcardDialog(5);
                    return;
                } else if (this.bankCreditCardStatus == 0) {
                    showAddBankcardDialog(5);
                    return;
                } else if (this.userBusinessInfoType == 1) {
                    if (this.userType != 2) {
                        DialogBuilder builder = new DialogBuilder(this);
                        builder.setTitleRes(R.string.alert);
                        builder.setPositiveButton(getString(R.string.wallet_unfinished_kyc_info), (ActionListener) new PasswordSettingSuppliersAction(this));
                        builder.setNegativeButton(getString(R.string.cancel), (ActionListener) null);
                        builder.show();
                        return;
                    } else if (this.payPwdStatus == 0) {
                        this.intent.setClass(this.activityContext, SetPayPwdActivity.class);
                        startActivity(this.intent);
                        return;
                    } else {
                        this.intent.setClass(this.activityContext, ResetPayPasswordActivity.class);
                        startActivity(this.intent);
                        return;
                    }
                } else if (this.payPwdStatus == 0) {
                    this.intent.setClass(this.activityContext, SetPayPwdActivity.class);
                    startActivity(this.intent);
                    return;
                } else {
                    this.intent.setClass(this.activityContext, ResetPayPasswordActivity.class);
                    startActivity(this.intent);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the label and the choice made in onClick reflect changes
        // made on the screens this one starts.
        this.payPwdStatus = appPrefs.getInt("payPwdStatus", 0);
        if (this.payPwdStatus == 1) {
            this.payPwdTv.setText(R.string.profile_password_reset_pay_title);
        } else {
            this.payPwdTv.setText(R.string.profile_password_set_pay_title);
        }
    }
}
