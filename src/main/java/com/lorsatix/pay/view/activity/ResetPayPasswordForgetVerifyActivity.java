/*
 * Runs the identity-number step of resetting a forgotten pay password. It reads tmpAuth from the
 * Intent that started it and shows a prompt built from the stored user name. It sends the typed
 * number with that tmpAuth to BankCardValidatePresenter, and a response carrying a non-empty
 * tmpAuth opens ResetPayPasswordNewPwdActivity. showNotice is overridden so that codes 9001 and
 * 9004 send the user to LoginActivity unless it is already on top.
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
import com.lorsatix.pay.view.javabean.ValidateBankCardOrIdentity;
import com.umeng.message.PushAgent;

import app.util.AppUtils;

import keyboard.ui.KeyboardHelper;
import keyboard.ui.NumericKeyboardHelper;
import app.pay.presenter.BankCardValidatePresenter;
import app.view.listener.ResetPayPasswordFinishListener;
import app.view.listener.ResetPayCardIdListener;

/*
重置支付密码（忘记时）
校验身份证号
*/

public class ResetPayPasswordForgetVerifyActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.reset_pay_pwd_forget_verify_action_bar)
  public ActionBarView resetPayPwdForgetVerifyActionBar;
  @BindView(R.id.verify_identity_tv)
  public TextView verifyIdentityTv;
  @BindView(R.id.card_id_et)
  public EditText cardIdEt;
  @BindView(R.id.next_step_btn)
  public Button nextStepBtn;
  public String tmpAuth;
  public String identityId;
  public BankCardValidatePresenter presenter53;
  public Intent intent;
  public Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resetpaypwdforgetverify);
    ButterKnife.bind(this);
    PushAgent.getInstance(this).onAppStart();
    MyApplication.getInstance().addActivity(this);
    context = this;
    intent = getIntent();
    // Null if the starting Intent lacks the extra. It is passed unchanged to the presenter on each
    // submit.
    tmpAuth = intent.getStringExtra("tmpAuth");
    Gson gson = new Gson();
    presenter53 = new BankCardValidatePresenter(this);
    setupActionBar(resetPayPwdForgetVerifyActionBar, getString(R.string.reset_pay_password), "",
        2,
        new ResetPayPasswordFinishListener(ResetPayPasswordForgetVerifyActivity.this));
    resetPayPwdForgetVerifyActionBar.hideBottomLine();

    String userName = appPrefs.getString("dataname", "");
    if (!TextUtils.isEmpty(userName)) {
      verifyIdentityTv.setText(String.format(getString(R.string.verify_identity), userName));
    } else {
      // Used when no "dataname" value is stored.
      verifyIdentityTv.setText("请输入您的的身份证号 \n 验证身份");
    }

    cardIdEt.addTextChangedListener(identityWatcher);
    nextStepBtn.setOnClickListener(this);
    // AppUtils ties the numeric keyboard helper to cardIdEt, and the helper's cancel action goes
    // to ResetPayCardIdListener.
    KeyboardHelper numericKeyboardHelper = new NumericKeyboardHelper(this);
    AppUtils.bindFocusAndClick(numericKeyboardHelper, cardIdEt);
    numericKeyboardHelper.cancelListener = new ResetPayCardIdListener(this);
  }

  public TextWatcher identityWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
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
      case R.id.next_step_btn:
        identityId = cardIdEt.getText().toString();
        // The literal "IdentityId" tells the presenter what kind of value identityId is. tmpAuth
        // is the token received from the previous screen.
        presenter53.validateBankCardOrIdentity(tmpAuth, "IdentityId", identityId);
        break;
    }
  }

  @Override
  public void onSuccess(Object response) {
    if (response instanceof ValidateBankCardOrIdentity) {
      // This local shadows the field, so the token forwarded is the one from the response, not the
      // one this screen received.
      String tmpAuth =
          ((ValidateBankCardOrIdentity) response).getData().getTmpAuth();
      if (!TextUtils.isEmpty(tmpAuth)) {
        // Reuses the incoming Intent, so its existing "tmpAuth" extra is overwritten with the new
        // value before launch.
        intent.setClass(context, ResetPayPasswordNewPwdActivity.class);
        intent.putExtra("tmpAuth", tmpAuth);
        startActivity(intent);
      }
    }
  }

  @Override
  public void showNotice(int code, String msg) {
    // The progress indicator is dismissed first on every path.
    dismissProgress();
    // Code 9002 is not in this list, so here it only shows the message. When LoginActivity is
    // already on top nothing happens. Otherwise NEW_TASK with CLEAR_TASK starts it as the root of
    // a fresh task, clearing the activities of the current one.
    if (code == 9001 || code == 9004) {
      if (isTopActivity(context, LoginActivity.class.getSimpleName())){

      }else {
        showMessage(msg);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
      }
    } else {
      showMessage(msg);
    }
  }
}
