package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.lorsatix.pay.view.javabean.EditPayPassWord;
import com.umeng.message.PushAgent;

import app.presenter.contract.Renderer;
import app.pay.callback.EditPayPassWordCallback;
import app.pay.callback.PayApiClient;
import app.api.ApiUrls;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.pay.core.view.listener.ResetPayPasswordAgainFocusListener;
import app.pay.core.view.listener.ResetPayPasswordAgainListener;

/**
 * Final step of the reset: the user repeats the new password, and the next-step button sends it to
 * the edit-pay-password endpoint with the tmpAuth token from the intent. The first entry arrives
 * as the PAY_PWD extra, and a second entry that differs closes this activity at once. onSuccess
 * and onFailure receive the server result. The first moves on to a screen chosen by a stored
 * quick-pay type; the second shows the message and then clears the field or closes the screen.
 */
public class ResetPayPasswordNewPwdAgainActivity extends BaseActivity implements View.OnClickListener {

    public String tag = ResetPayPasswordNewPwdAgainActivity.class.getSimpleName();
    public PayCallbackP presenter;

    public String pwd;
    public String confirmedPwd;
    public boolean isPayForget = false;
    public String tmpAuth;
    public Context context;
    public Intent intent;
    public int pwdType;

    /**
     * Codes 9001, 9002 and 9004 go to BaseActivity. Code 1 shows the message, clears the field and
     * closes the screen. Any other code shows the message and clears the field but keeps the
     * screen open.
     */
    @Override
    public void onFailure(int error_layout_id, String return_msg) {
        switch (error_layout_id) {
            case 9001:
            case 9002:
            case 9004:
                super.onFailure(error_layout_id, return_msg);
                break;
            case 1:
                showToast(return_msg);
                inputPwdAgain.setListener(null);
                inputPwdAgain.clear_edit();
                finish();
                break;
            default:
                showToast(return_msg);
                inputPwdAgain.setListener(null);
                inputPwdAgain.clear_edit();
                break;
        }
    }

    @BindView(R.id.reset_pay_pwd_new_pwd_again_action_bar)
    public ActionBarView resetPayPwdNewPwdAgainActionBar;
    @BindView(R.id.input_pwd_again)
    public SixPwdView inputPwdAgain;
    @BindView(R.id.next_step_btn)
    public Button nextStepBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_pwd_new_pwd_again);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        intent = getIntent();
        context = this;
        // A stored value of 1 sends a successful reset on to FastPaymentActivity; 0, the default
        // when the key is absent, and every other value go to PasswordSettingActivity.
        pwdType = appPrefs.sharedPreferences.getInt("quick_pay_pwd_type", 0);
        isPayForget = intent.getBooleanExtra("isPayForget", false);
        pwd = intent.getStringExtra("PAY_PWD");
        // Carried from the previous screens' intent and sent unchanged as TmpAuth with the new
        // password.
        tmpAuth = intent.getStringExtra("tmpAuth");
        Logger.d(tag, "isPayForget is " + isPayForget + "; pay_pwd set: " + (pwd != null));
        // Built with this activity; its renderer is later cast to PayApiClient to post the
        // request.
        presenter = new PayRecordPresenter(this);
        Gson gson = new Gson();
        setupActionBar(resetPayPwdNewPwdAgainActionBar, getString(R.string.reset_pay_password_title), "", 2, new ResetPayPasswordAgainListener(this));
        resetPayPwdNewPwdAgainActionBar.hideBottomLine();
        inputPwdAgain.setListener(listener);
        inputPwdAgain.findViewById(R.id.id_et_input).setOnFocusChangeListener(new ResetPayPasswordAgainFocusListener(this));
        nextStepBtn.setOnClickListener(this);
    }

    public SixPwdView.PwdInputListener listener = new SixPwdView.PwdInputListener() {

        @Override
        public void onInputComplete(String pwd) {
            // The button is enabled on every completed entry, before any check; onInputIncomplete
            // disables it again while digits are missing.
            nextStepBtn.setEnabled(true);
            nextStepBtn.setBackgroundResource(R.drawable.login_button_bg);

            if (isSixDigit(pwd)) {
                Logger.d(tag, "+");
                // confirmedPwd is set only when isSixDigit accepts the entry. A mismatch here
                // closes the screen, and a match leaves the decision to the button.
                confirmedPwd = pwd; //第二次输入的密码
                if (!confirmedPwd.equals(ResetPayPasswordNewPwdAgainActivity.this.pwd)) {
                    showToast(getString(R.string.pwd_repetition_error));
                    finish();
                }
            } else {
                Logger.d(tag, "-");
                // An entry that fails isSixDigit but equals the first one leaves confirmedPwd at
                // its earlier value, null on a first attempt, so the button's comparison then
                // fails.
                if (!pwd.equals(ResetPayPasswordNewPwdAgainActivity.this.pwd)) {
                    showToast(getString(R.string.pwd_repetition_error));
                    finish();
                }
            }
        }

        @Override
        public void onInputIncomplete(String pwd) {
            nextStepBtn.setEnabled(false);
            nextStepBtn.setBackgroundResource(R.drawable.button_disenable_bg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step_btn:
                Logger.d(tag, "pay_pwd set: " + (this.pwd != null));
                Logger.d(tag, "confirmed pay_pwd set: " + (confirmedPwd != null));
                // The request is sent only when both entries match and the presenter has a
                // renderer; with a null renderer the click does nothing.
                if (this.pwd.equals(confirmedPwd)) {
                    Renderer renderer = ((PayRecordPresenter) presenter).renderer;
                    if (renderer != null) {
                        PayApiClient client = (PayApiClient) renderer;
                        JSONObject object = new JSONObject();
                        // PayPassWord and TmpAuth carry the confirmed password and the token. The
                        // response goes to EditPayPassWordCallback with the client's callback.
                        object.put("PayPassWord", confirmedPwd);
                        object.put("TmpAuth", tmpAuth);
                        AppUtils.post(ApiUrls.EDIT_PAY_PASSWORD, object, new EditPayPassWordCallback(client, client.callback));
                    }
                } else {
                    showToast("两次密码输入不一致,请重新输入");
                    inputPwdAgain.setLastFocuse();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Other result types are ignored. The received intent is reused, so its extras, PAY_PWD
        // and tmpAuth among them, go on to the next screen.
        if (obj instanceof EditPayPassWord) {
            showToast(getString(R.string.payment_password_succeed));
            if (1 == pwdType) {
                intent.setClass(context, FastPaymentActivity.class);
            } else {
                intent.setClass(context, PasswordSettingActivity.class);
            }
            startActivity(intent);
        }
    }

}
