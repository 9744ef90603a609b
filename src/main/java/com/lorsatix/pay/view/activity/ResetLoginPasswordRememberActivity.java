/*
 * First step of the remembered-password reset: the user enters the current login password and taps
 * next. onCreate binds the views, wires the eye toggle and the next button, and attaches a
 * ResetPasswordTextWatcher to the field. onClick posts the text as "OldPwd" to VALIDATE_OLD_PWD
 * through the proxy presenter's inner presenter. onSuccess takes the returned temporary auth and
 * opens ResetLoginPasswordNewPwdActivity with it.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.ValidateOldPwd;
import com.umeng.message.PushAgent;

import app.common.json.util.JsonParams;
import app.api.ApiUrls;
import app.pay.callback.PwdValidatePresenter;
import app.pay.callback.ValidateOldPwdCallback;
import app.pay.presenter.ProxyPresenter;
import app.core.pay.util.AppUtils;
import app.view.listener.ResetPasswordFinishListener;
import app.view.listener.ResetPasswordTextWatcher;
import app.pay.password.PayMarker;

/**
 * 原密码输入界面
 */

public class ResetLoginPasswordRememberActivity extends BaseActivity implements View.OnClickListener, PayMarker {
    @BindView(R.id.reset_login_pwd_remember_actionBar)
    public ActionBarView resetLoginPwdRememberActionBar;
    @BindView(R.id.login_pwd_et)
    public EditText loginPwdEt;
    @BindView(R.id.Password_state)
    public ImageButton passwordState;
    @BindView(R.id.next_step)
    public Button nextStepBtn;

    /**
     * Flipped on each eye tap; false means the next tap shows the text in plain.
     */
    public boolean passwordVisible = false;

    public Intent intent;
    public Context context;

    public Bitmap visibleIcon, hiddenIcon;

    /**
     * onClick casts its presenter field to PwdValidatePresenter, so a presenter of any other type
     * there throws ClassCastException.
     */
    public ProxyPresenter proxyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_pwd_remember);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        intent = getIntent();
        Gson gson = new Gson();
        context = this;
        proxyPresenter = new ProxyPresenter(this);
        setupActionBar(resetLoginPwdRememberActionBar, getString(R.string.reset_login_pwd), "", 2,
                new ResetPasswordFinishListener(this));
        resetLoginPwdRememberActionBar.hideBottomLine();
        passwordState.setOnClickListener(this);
        visibleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.visible);
        hiddenIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hidden);
        nextStepBtn.setOnClickListener(this);
        loginPwdEt.addTextChangedListener(new ResetPasswordTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Password_state:
                // Same toggle as on the new-password screen: plain text with the "hidden" icon,
                // masked text with the "visible" icon, then the cursor moves to the end.
                if (!passwordVisible) {
                    loginPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordState.setImageResource(R.drawable.hidden);
                } else {
                    loginPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordState.setImageResource(R.drawable.visible);
                }
                passwordVisible = !passwordVisible;
                loginPwdEt.setSelection(loginPwdEt.getText().length());
                break;
            case R.id.next_step:
                // The text is not checked here, so whatever the field holds, empty included, is
                // posted as-is.
                String pwd = loginPwdEt.getText().toString();
                // 提交原密码进行校验
                PwdValidatePresenter validatePresenter = (PwdValidatePresenter) proxyPresenter.presenter;
                JSONObject params = JsonParams.single("OldPwd", pwd);
                // ValidateOldPwdCallback receives the presenter and its listener; onSuccess below
                // handles a ValidateOldPwd result.
                AppUtils.postJson(ApiUrls.VALIDATE_OLD_PWD, params,
                        new ValidateOldPwdCallback(validatePresenter, validatePresenter.listener));
                break;

        }

    }

    @Override
    public void onSuccess(Object o) {
        // Only a ValidateOldPwd result is handled. The server message is toasted and the same
        // Intent is reused, so this screen's extras travel along. No "loginPwdType" is added, so
        // the next screen gets this screen's value or null; null gives the reset title and the
        // temporary-auth submit path.
        if (o instanceof ValidateOldPwd) {
            ValidateOldPwd v = (ValidateOldPwd) o;
            showToast(v.getMsg());
            String tmpAuth = v.getData().getTmpAuth();
            intent.putExtra("mTmpAuth", tmpAuth);
            intent.setClass(context, ResetLoginPasswordNewPwdActivity.class);
            startActivity(intent);
        }
    }
}
