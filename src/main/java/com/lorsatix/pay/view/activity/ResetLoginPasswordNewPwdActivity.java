/*
 * Final step of a login-password change: the user types a new password twice and submits it.
 * onCreate reads the mode ("loginPwdType"), a temporary auth and a verification code from the
 * incoming Intent, and reads the mobile from preferences. It then sets the title, shows the masked
 * account number and wires the watcher and click handlers. onClick checks that both entries match
 * and pass AppUtils.isSafeNumericCode. In setting mode it submits through
 * UserInfoPresenter.submitMobileCode; in every other mode it posts the password with the temporary
 * auth to EDIT_LOGIN_PWD. onSuccess and applyConfig handle the results, and both reuse the
 * incoming Intent to open the next screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.EditLoginPwd;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.umeng.message.PushAgent;

import app.common.json.util.JsonParams;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.presenter.contract.RefreshableView;
import app.pay.callback.LoginPwdCallback;
import app.pay.net.contract.PayMarker;
import app.pay.presenter.UserInfoPresenter;
import app.core.pay.util.AppUtils;
import app.view.listener.NewLoginPwdFocusListener;
import app.view.listener.ResetLoginPasswordNewPwdFinisher;
import app.pay.password.ConfigResultCallback;

public class ResetLoginPasswordNewPwdActivity extends BaseActivity implements View.OnClickListener,ConfigResultCallback {
    @BindView(R.id.reset_login_pwd_new_pwd_actionBar)
    public ActionBarView resetLoginPwdNewPwdActionBar;
    @BindView(R.id.acount_tv)
    public TextView acountTv;
    @BindView(R.id.new_login_pwd)
    public EditText newLoginPwd;
    @BindView(R.id.confirm_login_et)
    public EditText confirmLoginEt;
    @BindView(R.id.save_login_pwd)
    public Button saveLoginPwd;
    @BindView(R.id.Password_state)
    public ImageButton passwordState;
    @BindView(R.id.confirm_password_state)
    public ImageButton confirmPasswordState;

    public Bitmap visibleIcon, hiddenIcon;
    public Intent intent;
    public Context context;
    public PayMarker presenter;
    /**
     * onCreate replaces this default with the "loginPwdType" extra, which is null when the caller
     * sends none; null matches no title branch, and in onClick it takes the non-setting branch.
     */
    public String loginPwdType = "loginPwdTypeReset";
    /**
     * Read only in setting mode, where it must be non-empty for the submit to go out.
     */
    public String verificationCode;

    /**
     * Read from preferences under "wechat_lgoin_type" (0 if absent) and passed unchanged to
     * submitMobileCode.
     */
    public int wechatLoginType;
    /**
     * Each flag is flipped by a tap on its eye button; false means the next tap shows that field's
     * text in plain.
     */
    public boolean newPwdVisible = false;
    public boolean confirmPwdVisible = false;


    /**
     * One watcher is attached to both fields and rereads both on every change, so the save button
     * is enabled only while neither field is empty; clearing the confirm field disables it even if
     * the new-password field still has text.
     */
    public TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!newLoginPwd.getText().toString().isEmpty() && !confirmLoginEt.getText().toString().isEmpty()) {
                saveLoginPwd.setEnabled(true);
                saveLoginPwd.setBackgroundResource(R.drawable.common_btn_background_ff0);

            } else {
                saveLoginPwd.setEnabled(false);
                saveLoginPwd.setBackgroundResource(R.drawable.common_btn_background_f0f);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * A masked copy is shown in acountTv; setting mode also needs it non-empty before it submits.
     */
    public String mobile = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_pwd_new_pwd);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        Gson gson = new Gson();
        intent = getIntent();
        loginPwdType = intent.getStringExtra("loginPwdType");

        context = this;
        // ResetLoginPasswordRememberActivity and ResetLoginPwdVerifyBankInfoActivity put
        // "mTmpAuth" before opening this screen; it is null when the extra is absent.
        tmpAuth = intent.getStringExtra("mTmpAuth");
        mobile = appPrefs.getString("mobile", "");
        verificationCode = intent.getStringExtra("mVerificationCode");
        presenter = new UserInfoPresenter(this);
        wechatLoginType = appPrefs.getInt("wechat_lgoin_type", 0);
        setupActionBar(resetLoginPwdNewPwdActionBar, getString(R.string.reset_login_pwd), "", 2,
                new ResetLoginPasswordNewPwdFinisher(this));
        resetLoginPwdNewPwdActionBar.hideBottomLine();
        // Reset and find modes share the reset title; setting mode gets its own title and its back
        // control is hidden.
        if ("loginPwdTypeReset".equals(loginPwdType)) {
            resetLoginPwdNewPwdActionBar.setTitleText(getString(R.string.reset_login_pwd));
        } else if ("loginPwdTypeFind".equals(loginPwdType)) {
            resetLoginPwdNewPwdActionBar.setTitleText(getString(R.string.reset_login_pwd));
        } else if ("loginPwdTypeSetting".equals(loginPwdType)) {
            resetLoginPwdNewPwdActionBar.setTitleText(getString(R.string.set_login_pwd));
            resetLoginPwdNewPwdActionBar.hideBackRadio();
        }
        newLoginPwd.addTextChangedListener(inputWatcher);
        confirmLoginEt.addTextChangedListener(inputWatcher);
        confirmLoginEt.setOnFocusChangeListener(new NewLoginPwdFocusListener(this));
        // Characters at indexes 3 through 6 become '*' and the rest are kept, so "12345678901"
        // shows as "123****8901" and "1234567" as "123****"; an empty number or one of six
        // characters or fewer leaves acountTv untouched.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            StringBuilder m = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    m.append('*');
                } else {
                    m.append(c);
                }

            }
            // Setting mode and the other modes fill the masked number into different prompt
            // strings.
            if ("loginPwdTypeSetting".equals(loginPwdType)) {
                acountTv.setText(String.format(getString(R.string.login_pwd_acount_prompt), m.toString()));
            } else {
                acountTv.setText(String.format(getString(R.string.reset_login_pwd_item_remember), m.toString()));
            }
        }
        saveLoginPwd.setOnClickListener(this);
        passwordState.setOnClickListener(this);
        confirmPasswordState.setOnClickListener(this);

        visibleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.visible);
        hiddenIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hidden);

    }

    /**
     * Although declared after onCreate, this field initializer sets "" at construction, before
     * onCreate overwrites it with the extra.
     */
    public String tmpAuth = "";
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // save_login_pwd validates and submits; each of the two state buttons toggles plain-text
        // display of its own field.
        switch (v.getId()) {
            case R.id.save_login_pwd:
                // The stored "locationCityCode" ("" if absent) is passed as the last argument of
                // submitMobileCode.
                String vc = appPrefs.getString("locationCityCode","");
                String password = newLoginPwd.getText().toString();
                String confirmPassword = confirmLoginEt.getText().toString();
                // A mismatch only shows a toast and sends nothing.
                if (password.equals(confirmPassword)) {
                    // When isSafeNumericCode rejects the password, it gets the length toast if
                    // shorter than six characters and the invalid-input string otherwise; the
                    // break then ends the click without a request.
                    if (!AppUtils.isSafeNumericCode(password)) {
                        if (password.length() < 6)
                            showToast("登录密码为6位以上数字或字母");
                        else
                            showToast(context.getString(R.string.input_invalid));
                        break;
                    }
                    // Setting mode needs both the verification code and the mobile; if either is
                    // empty the click does nothing more. The loading dialog is shown before the
                    // call.
                    if ("loginPwdTypeSetting".equals(loginPwdType)) {
                        if (!TextUtils.isEmpty(verificationCode) && !TextUtils.isEmpty(mobile)) {
                            showLoading("加载中...", false);
                            ((UserInfoPresenter) presenter).submitMobileCode(confirmPassword, mobile, verificationCode, wechatLoginType,vc);
                        }
                    } else {
                        if (!TextUtils.isEmpty(tmpAuth) || tmpAuth != null) {
                            // 通过 model 直接提交新密码和临时授权
                            RefreshableView model = ((UserInfoPresenter) presenter).model;
                            if (model != null) {
                                app.pay.callback.UserInfoPresenter modelImpl = (app.pay.callback.UserInfoPresenter) model;
                                // The keys are "PassWord" and "TmpAuth"; confirmPassword is sent,
                                // which equals password at this point.
                                JSONObject params = JsonParams.pair("PassWord", confirmPassword, "TmpAuth", tmpAuth);
                                AppUtils.postJson(ApiUrls.EDIT_LOGIN_PWD, params,
                                        new LoginPwdCallback(modelImpl, modelImpl.listener, confirmPassword));
                            }
                        }
                    }
                } else {
                    showToast("密码不一致,请重新输入");
                }
                break;
            case R.id.Password_state:
                // HideReturnsTransformationMethod shows the text in plain and the button then
                // shows the "hidden" drawable; PasswordTransformationMethod masks the text again
                // and shows the "visible" drawable.
                if (!newPwdVisible) {
                    newLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordState.setImageResource(R.drawable.hidden);
                } else {
                    newLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordState.setImageResource(R.drawable.visible);
                }
                newPwdVisible = !newPwdVisible;
                // Puts the cursor back at the end after the transformation swap, so typing
                // continues after the existing text.
                newLoginPwd.setSelection(newLoginPwd.length());
                break;
            case R.id.confirm_password_state:
                // The same toggle for the confirm field, using its own flag.
                if (!confirmPwdVisible) {
                    confirmLoginEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordState.setImageResource(R.drawable.hidden);
                } else {
                    confirmLoginEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordState.setImageResource(R.drawable.visible);
                }
                confirmPwdVisible = !confirmPwdVisible;
                confirmLoginEt.setSelection(confirmLoginEt.length());
                break;
        }
    }

    /**
     * 修改密码成功后清除本地登录信息，并提示用户重新登录
     *
     * @param obj
     */
    @Override
    public void onSuccess(Object obj) {
        // Any other result type is ignored. The stored password and token are removed and the
        // logged-in flag is cleared before the dialog, so they stay cleared even when no dialog is
        // shown.
        if (obj instanceof EditLoginPwd) {
            EditLoginPwd editLoginPwd = (EditLoginPwd) obj;
            appPrefs.remove("loginPWD");
            appPrefs.remove("Token");
            appPrefs.putBoolean("isLoginSuccess", false);
            appPrefs.putInt("mBannerFailedListInt", 1);
            // No dialog is built for a finishing activity; the preference changes above still
            // apply.
            if (!isFinishing()) {
              DialogBuilder m = new DialogBuilder(this);
              m.setMessage("修改密码成功,请重新登录");
              m.setConfirmButton(context.getString(R.string.user_login), new ActionListener() {
              @Override
              public void onAction() {
                  // Confirming resets the switch type, banner counter, money and device status and
                  // removes "loginPWD" again, committing after each write.
                  appPrefs.editor.putInt("switch_type", 0);
                  appPrefs.editor.commit();
                  appPrefs.putBoolean("isLoginSuccess", false);
                  appPrefs.editor.putInt("mBannerFailedListInt", 1);
                  appPrefs.editor.commit();
                  appPrefs.editor.putInt("money", 0);
                  appPrefs.editor.commit();
                  appPrefs.editor.putInt("devicestatus", 0);
                  appPrefs.editor.commit();
                  // setClass keeps the existing extras, so LoginActivity receives whatever extras
                  // this screen was started with, such as "loginPwdType".
                  intent.setClass(context, LoginActivity.class);
                  appPrefs.editor.remove("loginPWD");
                  appPrefs.editor.commit();
                  startActivity(intent);
              }
        });
             m.setIcon(context.getDrawable(R.drawable.home));
              m.show();
            }

        }

    }

    @Override
    public void applyConfig(GetConfig config) {
        // The config is both saved in preferences and passed as the Serializable extra
        // "getConfig"; the loading dialog is hidden before leaving.
        appPrefs.saveObject(context,"config",config);
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("getConfig", config);
        intent.setClass(context, HomeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // login_type 2 is written after HomeActivity is started and before finish() closes this
        // screen.
        appPrefs.putInt("login_type",2);
        finish();
    }
}
