/*
 * First step of setting a payment password: the screen shows the account phone number with its
 * middle digits masked and waits for SixPwdView to report a complete entry. A valid entry is
 * forwarded to the confirmation screen on the incoming intent and this screen closes. Otherwise a
 * tip is shown and the input is cleared after half a second.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.util3.PrefsHelper;
import app.view.listener.SetPayPwdFocusListener;

public class SetPayPwdActivity extends BaseActivity {

  /**
   * Extra key under which the entered password is passed to ConfirmPayPwdActivity.
   */
  public static String PAY_PWD_KEY = "payPwd";
  public PrefsHelper preferences;
  @BindView(R.id.cancel_button)
  public Button cancelButton;
  @BindView(R.id.acount_phone)
  public TextView acountPhone;
  @BindView(R.id.pay_pwd)
  public SixPwdView payPwd;
  public Intent intent;
  public String logTag = "SetPayPwd";
  public String maskedPhone;
  public String mobile;
  public SixPwdView.PwdInputListener pwdListener = new SixPwdView.PwdInputListener() {
    @Override
    public void onInputComplete(String pwd) {
      if (isSixDigit(pwd)) {
        // Reuses the launching intent, so its extras are forwarded along with the password.
        intent.setClass(SetPayPwdActivity.this, ConfirmPayPwdActivity.class);
        intent.putExtra(PAY_PWD_KEY, pwd);
        startActivity(intent);
        finish();
      } else {
        showMessage(getString(R.string.set_pay_pwd_tips));
        // A worker thread waits 500 ms so the tip is visible before the input clears; the clearing
        // itself is posted back to the UI thread.
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              Thread.sleep(500);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // The listener is removed first, then the field is emptied.
                payPwd.setListener(null);
                payPwd.clear_edit();
              }
            });
          }
        }).start();
      }
    }

    // Partial input needs no action; only a complete entry is checked.
    @Override
    public void onInputIncomplete(String text) {
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_pay_pwd);
    ButterKnife.bind(this);
    MyApplication.getInstance().addActivity(this);
    PushAgent mPushAgent = PushAgent.getInstance(this);
    mPushAgent.onAppStart();
    preferences = PrefsHelper.getInstance();
    mobile = preferences.getString("mobile", "");
    intent = getIntent();
    // Mask the middle digits of the phone number
    StringBuilder newPhone = new StringBuilder();
    if (!TextUtils.isEmpty(mobile)) {
      for (int index = 0; index < mobile.length(); index++) {
        char ch = mobile.charAt(index);
        // Every character after the third and before the last four becomes '*': "13812345678"
        // becomes "138****5678", and numbers of 7 or fewer characters stay unmasked.
        if (index > 2 && index < mobile.length() - 4) {
          newPhone.append("*");
        } else {
          newPhone.append(ch);
        }
      }
    }
    // An empty stored mobile gives an empty string to the format.
    maskedPhone = String.format(getString(R.string.acount_number), newPhone.toString());
    LogMessages.logInfoBuilder(LogMessages.newBuilderWith("title is "), maskedPhone, logTag);
    acountPhone.setText(maskedPhone);
    payPwd.setListener(pwdListener);
    // The focus listener goes on the inner id_et_input field, not on payPwd itself.
    payPwd.findViewById(R.id.id_et_input).setOnFocusChangeListener(new SetPayPwdFocusListener(SetPayPwdActivity.this));
  }
}
