/*
 * Shows the reset-pay-password choice screen: the stored mobile number, partly masked, and two
 * buttons. The remember button always opens ResetPayPasswordRememberActivity. The forget button
 * first checks account state fields that are not declared here, plus payPwdStatus, which onResume
 * reloads from appPrefs. It opens a dialog for the first unmet requirement and reaches
 * ResetPayPasswordForgetActivity only when none is left.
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

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.view.listener.ResetPayPwdFinishListener;

/**
 * 修改支付密码
 */

public class ResetPayPasswordActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.reset_pay_pwd_action_bar)
  public ActionBarView resetPayPwdActionBar;
  @BindView(R.id.acount_tv)
  public TextView acountTv;
  @BindView(R.id.forget_btn)
  public Button forgetBtn;
  @BindView(R.id.remember_btn)
  public Button rememberBtn;
  public String mobile;
  /**
   * One Intent is reused for every navigation, and each click calls setClass before startActivity
   * so it targets the screen for that button.
   */
  public Intent intent;
  public int payPwdStatus;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resetpaypassword);
    ButterKnife.bind(this);
    MyApplication.getInstance().addActivity(this);
    PushAgent.getInstance(this).onAppStart();

    intent = new Intent();

    setupActionBar(resetPayPwdActionBar, getString(R.string.reset_pay_password), "",
        2,
        new ResetPayPwdFinishListener(ResetPayPasswordActivity.this));
    resetPayPwdActionBar.hideBottomLine();

    mobile = appPrefs.getString("mobile", "");
    if (!TextUtils.isEmpty(mobile)) {
      // Numbers of seven characters or fewer leave the text unset. In longer ones, indices 3
      // through 6 are replaced, so "12345678901" becomes "123****8901".
      if (mobile.length() > 6) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < mobile.length(); j++) {
          char c = mobile.charAt(j);
          if (j >= 3 && j <= 6) {
            c = '*';
            stringBuilder.append(c);
          } else {
            stringBuilder.append(c);
          }
        }
        acountTv.setText(
            String.format(getString(R.string.bind_acount), stringBuilder.toString()));
      }
    }

    forgetBtn.setOnClickListener(this);
    rememberBtn.setOnClickListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloaded on every resume, with 0 as the default when the key is absent, so a value saved
    // while this screen was in the background is seen by the next forget click.
    payPwdStatus = appPrefs.getInt("payPwdStatus",0);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.remember_btn:
        intent.setClass(this, ResetPayPasswordRememberActivity.class);
        startActivity(intent);
        break;
      case R.id.forget_btn:
        // The checks run in order and only the first that matches acts. Each dialog gets the same
        // argument 7, and the forget screen opens only when no check matches.
        if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
          showUploadHandheldDialog(7);
        } else if (idCardStatus == 0) {
          // 身份认证状态
          handleAuditStatus(auditStatus, 7);
        }
        else if (bankCardStatus == 0) {
          showBindBankcardDialog(7);
        }
        else if (payPwdStatus == 0){
          showSetPayPwdDialog(7);
        }
        else {
          intent.setClass(this, ResetPayPasswordForgetActivity.class);
          startActivity(intent);
        }
        break;
    }
  }
}
