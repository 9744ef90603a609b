/*
 * Runs the SMS-code step of resetting a forgotten pay password. The resend button asks
 * PwdSmsPresenter for a code sent to the stored mobile number, and the next-step button sends the
 * typed code for validation. Results come back through onSuccess, which uses agentStatus to pick
 * the next screen and forwards tmpAuth to it. Failures come through showFailureCode, which hands
 * some codes to showNotice and otherwise restores the resend button and shows the message. The
 * next-step button's enabled state follows whether the code field is empty.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;
import com.umeng.message.PushAgent;

import app.pay.presenter.PwdSmsPresenter;
import app.view.listener.ResetPayPwdForgetFinishListener;
import app.pay.password.RetryPayCallback;

public class ResetPayPasswordForgetActivity extends BaseActivity
    implements View.OnClickListener, RetryPayCallback {

  @BindView(R.id.reset_pay_pwd_forget_action_bar)
  public ActionBarView resetPayPwdForgetActionBar;
  @BindView(R.id.acount_tv)
  public TextView acountTv;
  @BindView(R.id.verify_code_et)
  public EditText verifyCodeEt;
  @BindView(R.id.resend_btn)
  public TimeButton resendBtn;
  @BindView(R.id.next_step_btn)
  public Button nextStepBtn;
  public Intent intent;
  public String mobileNumber;
  public String mobile;
  /**
   * Constructed with this activity, which implements RetryPayCallback.
   */
  public PwdSmsPresenter presenter52;
  public Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resetpaypwdforget);
    ButterKnife.bind(this);
    PushAgent.getInstance(this).onAppStart();
    MyApplication.getInstance().addActivity(this);
    context = this;
    intent = getIntent();
    Gson gson = new Gson();
    presenter52 = new PwdSmsPresenter(this);

    resendBtn = (TimeButton) findViewById(R.id.resend_btn);
    resendBtn.onCreate(savedInstanceState);
    // The countdown length is 60 * 1000 = 60000. The text after the count reads "seconds until
    // fetch again", and resumeTimer in showFailureCode restores the before-text.
    resendBtn.setTextAfter("秒后重新获取").setTextBefore(getString(R.string.resend_btn_bef)).setLenght(60 * 1000);
    resendBtn.setOnClickListener(this);

    // Read from the same "mobile" key as mobile below. This unmasked copy is what the presenter
    // calls receive, while only the masked form is displayed.
    mobileNumber = appPrefs.getString("mobile", "");

    setupActionBar(resetPayPwdForgetActionBar, getString(R.string.reset_pay_password), "",
        2,
        new ResetPayPwdForgetFinishListener(ResetPayPasswordForgetActivity.this));
    resetPayPwdForgetActionBar.hideBottomLine();

    mobile = appPrefs.getString("mobile", "");
    if (!TextUtils.isEmpty(mobile)) {
      // Same masking as on the choice screen: indices 3 to 6 become '*', so "12345678901" shows as
      // "123****8901". Seven characters or fewer leave the text unset.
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
            String.format(getString(R.string.reset_pay_password_forget_msg),
                stringBuilder.toString()));
      }
    }

    verifyCodeEt.addTextChangedListener(codeWatcher);
    nextStepBtn.setOnClickListener(this);
  }

  public TextWatcher codeWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Runs on every change, so clearing the field disables the button again and restores its
      // gray background.
      if (s.toString().isEmpty()) {
        nextStepBtn.setEnabled(false);
        nextStepBtn.setBackgroundResource(R.drawable.button_gray);
      } else {
        nextStepBtn.setEnabled(true);
        nextStepBtn.setBackgroundResource(R.drawable.button_blue_selector);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // 获取验证码
      case R.id.resend_btn:
        presenter52.getEditPwdSmsCode(mobileNumber);
        break;
      // 验证验证码
      case R.id.next_step_btn:
        String code = verifyCodeEt.getText().toString();
        // The code is sent as typed, with no trimming or length check here.
        presenter52.validateEditPwdSmsCode(mobileNumber, code);
        break;
    }
  }

  @Override
  public void onSuccess(Object response) {
    if (response instanceof ValidateEditPwdSmsCode) {
      ValidateEditPwdSmsCode.DataBean model = ((ValidateEditPwdSmsCode) response).getData();
      int agentStatus = model.getAgentStatus();
      String tmpAuth = model.getTmpAuth();
      // An agentStatus of 0 goes straight to the new-password screen with a fresh Intent. A value
      // of 1 reuses this activity's incoming Intent, so any extras it carried travel with tmpAuth
      // to the identity check. Any other value keeps the user on this screen.
      if (agentStatus == 0) {
        Intent intent = new Intent();
        intent.putExtra("tmpAuth", tmpAuth);
        intent.setClass(context, ResetPayPasswordNewPwdActivity.class);
        startActivity(intent);
      } else if (agentStatus == 1) {
        this.intent.putExtra("tmpAuth", tmpAuth);
        this.intent.setClass(context, ResetPayPasswordForgetVerifyActivity.class);
        startActivity(this.intent);
      }
    }
  }

  @Override
  public void showFailureCode(int code, String msg, int type) {
    // Codes 9001, 9002 and 9004 go to showNotice. Any other failure shows the message, and when
    // type is 1, resumeTimer first resets the resend button to its before-text.
    if (code == 9001 || code == 9002
        || code == 9004) {
      showNotice(code, msg);
    } else {
      if (type == 1) {
        resendBtn.resumeTimer(getString(R.string.resend_btn_bef));
      }
      showMessage(msg);
    }
  }
}
