/*
 * Verifies an SMS code as the step before a new login password is set. The loginPwdType intent
 * extra selects find or reset mode. That mode decides the title, the hint text, and the numeric
 * pair (2 and "2.0", or 4 and "4.0") that EditPwdSmsPresenter receives for both sending and
 * validating the code. The presenter answers through the ProgressPayCallback methods. onSuccess
 * routes on agentStatus to the new-password screen or to the ID-card check screen, while
 * showFailureCode hides progress and reports the error. A progress indicator is shown before
 * validation and is dismissed on success, on failure, and in onResume.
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
import butterknife.OnClick;

import app.util2.LogMessages;
import app.pay.presenter.EditPwdSmsPresenter;
import app.pay.password.ProgressPayCallback;
import app.view.listener.ResetLoginPasswordForgetCloseListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;
import com.umeng.message.PushAgent;

/**
 * 忘记密码/重置登陆密码-验证码
 */

public class ResetLoginPasswordForgetActivity extends BaseActivity implements ProgressPayCallback {
    @BindView(R.id.reset_login_pwd_forget_action_bar)
    public ActionBarView resetLoginPwdForgetActionBar;
    @BindView(R.id.acount_number_tv)
    public TextView acountNumberTv;
    @BindView(R.id.verify_code_et)
    public EditText verifyCodeEt;
    @BindView(R.id.resend_btn)
    public TimeButton resendBtn;
    @BindView(R.id.next_step_btn)
    public Button nextStepBtn;

    /**
     * Passed as the log tag in onCreate.
     */
    public String tag = "ResetLoginPasswordForget";
    /**
     * Number entered on the find screen. It only affects the displayed label and takes priority
     * over the stored mobile there.
     */
    public String findNumber;

    public Intent intent;
    /**
     * Replaced in onCreate by getStringExtra, which gives null when the extra is absent. Every
     * check is written as "loginPwdTypeFind".equals(...), so null behaves as reset mode.
     */
    public String loginPwdType = "loginPwdTypeReset";
    public String userName;
    public String mobile;
    /**
     * The number actually sent to the presenter for both sending and validating. It is read from
     * the same "mobile" preference as mobile, so findNumber never changes which number is
     * verified.
     */
    public String savedMobile;
    public EditPwdSmsPresenter editPwdSmsPresenter;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password_forget);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        mobile = appPrefs.sharedPreferences.getString("mobile", "");
        context = ResetLoginPasswordForgetActivity.this;
        intent = getIntent();
        loginPwdType = intent.getStringExtra("loginPwdType");
        editPwdSmsPresenter = new EditPwdSmsPresenter(this);
        savedMobile = appPrefs.sharedPreferences.getString("mobile", "");


        setupActionBar(resetLoginPwdForgetActionBar, getString(R.string.reset_login_pwd), "", 2, new ResetLoginPasswordForgetCloseListener(this));
        resetLoginPwdForgetActionBar.hideBottomLine();
        //根据来源,改标题
        if ("loginPwdTypeFind".equals(loginPwdType)) {
            resetLoginPwdForgetActionBar.setTitleText(getString(R.string.find_login_pwd));
        }
        //判断手机号
        findNumber = intent.getStringExtra("findnumber");

        LogMessages.logInfoBuilder(LogMessages.newBuilderWith("findNumber is ").append(findNumber).append("; mobile is "),mobile,tag);
        //如果找回自己界面中有输入手机号
        if (!TextUtils.isEmpty(findNumber)&&findNumber.length()>6) {
            StringBuilder acount = new StringBuilder();
            for (int i = 0; i < findNumber.length(); i++) {
                char c = findNumber.charAt(i);
                if (i >= 3 && i <= 6) {
                    acount.append('*');
                } else {
                    acount.append((c));
                }

            }
            acountNumberTv.setText(acount.toString());
        } else {
            // Reached when findNumber is empty or 6 characters or fewer. The stored mobile is then
            // masked and wrapped in a mode-specific hint string.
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

                if ("loginPwdTypeFind".equals(loginPwdType)) {
                    acountNumberTv.setText(getString(R.string.hint_code_account, account.toString()));
                } else {
                    acountNumberTv.setText(getString(R.string.hint_email_get_code, account.toString()));
                }
            }


        }
        verifyCodeEt.addTextChangedListener(inputWatcher);
        // Configures the resend button with a countdown length of 60 * 1000 and the labels it
        // shows before and after a request.
        resendBtn.setTextAfter("秒后重新获取").setTextBefore(getString(R.string.register_get_code)).setLenght(60 * 1000);


    }

    /**
     * Enables the next-step button as soon as the code field holds any character. No length or
     * format check is made, so a one-digit code can be submitted.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
    public void showFailureCode(final int errorCode, String message, int type) {
        // Progress is dismissed before branching, so no failure path leaves the indicator showing.
        dismissProgress();
        switch (errorCode) {
            // Codes 9001, 9002 and 9004 go to showNotice along with the code. Any other code shows
            // the plain message and, when type is 1, resets the resend button to its get-code
            // label so another code can be requested.
            case 9001:
            case 9002:
            case 9004:
                showNotice(errorCode, message);
                break;
            default:
                if (type == 1) {
                    resendBtn.resumeTimer(getString(R.string.register_get_code));
                }
                showMessage(message);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        //找回登录密码-校验手机验证码
        if (o instanceof ValidateEditPwdSmsCode) {
            ValidateEditPwdSmsCode validateEditPwdSmsCode = (ValidateEditPwdSmsCode) o;
            ValidateEditPwdSmsCode.DataBean smsCodeData = validateEditPwdSmsCode.getData();
            int agentStatus = smsCodeData.getAgentStatus();
            String tmpAuth = smsCodeData.getTmpAuth();
            userName = smsCodeData.getUserName();
            dismissProgress();
            // For agentStatus 0, a fresh intent carries only mTmpAuth and the reset type to the
            // new-password screen. For agentStatus 1, the launching intent is reused, so its
            // earlier extras such as loginPwdType and findnumber come along. Any other value only
            // dismisses progress.
            if (agentStatus == 0) {
                Intent newIntent = new Intent();
                newIntent.putExtra("mTmpAuth", tmpAuth);
                newIntent.putExtra("loginPwdType", "loginPwdTypeReset");
                newIntent.setClass(context, ResetLoginPasswordNewPwdActivity.class);
                startActivity(newIntent);
            } else if (agentStatus == 1) {
                //去往验证身份界面
                intent.putExtra("tmpAuth", tmpAuth);
                intent.putExtra("userName", userName);
                intent.setClass(context, ResetLoginPasswordForgetVerifyActivity.class);
                startActivity(intent);
            }
        }

    }

    @OnClick({R.id.resend_btn, R.id.verify_bank_info_btn, R.id.next_step_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resend_btn:
                appPrefs.putString("time", "ss");
                if ("loginPwdTypeFind".equals(loginPwdType)) {
                    // The pair chosen here must match the one used in the validation calls below,
                    // since both branches key on the same loginPwdType.
                    editPwdSmsPresenter.sendEditPwdSmsCode(savedMobile, 2, "2.0");
                } else {
                    editPwdSmsPresenter.sendEditPwdSmsCode(savedMobile, 4, "4.0");
                }

                break;
            case R.id.verify_bank_info_btn:
                // Forwards the launching intent unchanged apart from its target, so the bank-info
                // screen receives the same extras this screen got.
                intent.setClass(context, ResetLoginPwdVerifyBankInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.next_step_btn:
                // The progress shown here is dismissed by showFailureCode, by onSuccess, or by
                // onResume when the user returns from a later screen.
                showToggle(getString(R.string.reset_login_pwd_verify_code),false);

                String verifyCode = verifyCodeEt.getText().toString();
                //验证验证码(找回登录密码)
                if ("loginPwdTypeFind".equals(loginPwdType)) {
                    editPwdSmsPresenter.validateEditPwdSmsCode(savedMobile, 2, "2.0", verifyCode);
                } else {
                    //验证验证码(重置登录密码)
                    editPwdSmsPresenter.validateEditPwdSmsCode(savedMobile, 4, "4.0", verifyCode);
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress still showing when the user comes back from a screen opened by
        // onSuccess or by the bank-info button.
        dismissProgress();
    }
}
