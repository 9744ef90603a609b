/*
 * Runs the registration screen, where the user enters a phone number, asks for a verification
 * code, types a password twice, optionally gives an invite code and then submits. One shared
 * TextWatcher and the two password-visibility toggles decide whether the register button is
 * enabled. Code requests go through a LoginPresenter built in onCreate, which is given this
 * activity. The register click builds its JSON body here and posts it with the presenter's user
 * model. The overridden onFailure and onSuccess handle results; a config result is copied into
 * preferences, and then the home screen opens and this screen finishes.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMobileVerificationCode;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.api.ApiUrls;
import app.pay.callback.PayPresenter;
import app.pay.callback.RegisterUserHandler;
import app.pay.presenter.LoginPresenter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.view.listener.RegisterFinishCallback;
import app.view.listener.RegisterFocusListener;
import app.view.listener.RegisterResendListener;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Log tag, used only by the text watcher's debug line.
     */
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.register_action_bar)
    public ActionBarView registerActionBar;
    @BindView(R.id.phone_et)
    public EditText phoneEt;
    @BindView(R.id.verification_et)
    public EditText verificationEt;
    /**
     * Countdown button: startTimer begins the countdown and resumeTimer puts back the given label,
     * which is get_verification here.
     */
    @BindView(R.id.verification_btn)
    public TimeButton verificationBtn;
    @BindView(R.id.first_login_pwd)
    public EditText firstLoginPwd;
    @BindView(R.id.first_pwd_state)
    public ImageButton firstPwdState;
    @BindView(R.id.confirm_login_pwd)
    public EditText confirmLoginPwd;
    @BindView(R.id.confirm_pwd_state)
    public ImageButton confirmPwdState;
    @BindView(R.id.register_protocol_tv)
    public TextView registerProtocolTv;
    /**
     * Its enabled state and background are both set together: button_style_shape when disabled,
     * button_style_shape_down when enabled.
     */
    @BindView(R.id.register_btn)
    public Button registBtn;
    @BindView(R.id.icon_img)
    public ImageView iconImg;
    /**
     * Locked (gray4 text, disabled) once a code is requested with a non-empty invite code;
     * onFailure unlocks it again.
     */
    @BindView(R.id.invite_et)
    public EditText inviteEt;
    /**
     * Shown only when the needWelcomeCode preference is true.
     */
    @BindView(R.id.invite_ll)
    public LinearLayout inviteLl;

    /**
     * Shown only when the register_url preference is non-empty.
     */
    @BindView(R.id.deal_ll)
    public LinearLayout dealLl;

    public boolean firstPwdVisible = false;//,第一次输入的密码是否可见，默认不可见
    public boolean confirmPwdVisible = false;//第二次输入的密码是否可见，默认不可见
    /**
     * Flipped by the icon_img click; while false, the register click only shows a toast and sends
     * nothing.
     */
    public boolean agreed = true;//是否同意用户协议
    /**
     * Created in onCreate with this activity; sends code requests and supplies the userModel used
     * for registration.
     */
    public LoginPresenter presenter;
    /**
     * Phone number captured at the last code request; the 9073 retry sends to this value rather
     * than re-reading the field.
     */
    public String mobile;
    /**
     * Invite code, read from inviteEt again on each code request and each register click; it may
     * be an empty string.
     */
    public String welcomeCode;
    /**
     * From the "citycode" intent extra, so it is null when the launching intent lacks that extra;
     * it is sent with code requests and registration.
     */
    public String cityCode;
    /**
     * Set to this activity in onCreate and used for colors, drawables and starting the home
     * screen.
     */
    public Context context;
    //邀请码dialog
    public DialogBuilder dialog;

    /**
     * Passed to the protocol link span and deciding whether the protocol row is visible; it is ""
     * when the preference is absent.
     */
    public String registerUrl;
    /**
     * Launching intent, reused by the login click so its extras go along to LoginActivity.
     */
    public Intent intent;
    public boolean needWelcomeCode;
    /**
     * Singleton taken once at field initialisation and shared by every preference read and write
     * here.
     */
    public PrefsHelper preferenceHelper = PrefsHelper.getInstance();

    /**
     * One instance serves all four input fields, so an edit in any of them re-evaluates the whole
     * form.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Logger.debug(TAG, "charSequence length is " + charSequence.length());
        }

        public void afterTextChanged(Editable editable) {
            // Only the first password is checked by isPasswordValid, and the two passwords are not
            // compared here; the toggles and the register click test equality. Example: all four
            // fields filled but the first password rejected by isPasswordValid leaves the button
            // disabled.
            if (phoneEt.getText().toString().isEmpty() || verificationEt.getText().toString().isEmpty() || firstLoginPwd.getText().toString().isEmpty()
                    || confirmLoginPwd.getText().toString().isEmpty() || !AppUtils.isPasswordValid(firstLoginPwd.getText().toString())) {
                registBtn.setEnabled(false);
                registBtn.setBackgroundResource(R.drawable.button_style_shape);
            } else {
                registBtn.setEnabled(true);
                registBtn.setBackgroundResource(R.drawable.button_style_shape_down);
            }
        }
    };

    /**
     * Failure callback from the presenter. Every branch except 9001, 9002 and 9004 resets the code
     * button via resumeTimer. The default and 9073 branches also re-enable the invite field, which
     * is locked after a code request with a non-empty invite code. The register branch's loading
     * indicator is closed first, whatever the code.
     */
    @Override
    public void onFailure(int confirmationStatus, String msg) {
        hideLoading();
        switch (confirmationStatus) {
            case 9001:
            case 9002:
            case 9004:
                showNotice(confirmationStatus, msg);
                break;
            case 9073:
                // Invite rejection: the code is cleared and the field unlocked so the user can
                // retry without it.
                inviteEt.setText("");
                inviteEt.setTextColor(ContextCompat.getColor(context, R.color.black3));
                inviteEt.setEnabled(true);
                verificationBtn.resumeTimer(getString(R.string.get_verification));
                // The guard keeps a second 9073 from reconfiguring or re-showing a dialog that is
                // already open.
                if (!dialog.isShowing()) {
                    dialog.setMessage(msg);
                    // Retry sends to the stored mobile with an empty invite code. It writes "ss"
                    // like the normal request path and starts the countdown itself.
                    dialog.setPositiveButton(getString(R.string.invite_update), new ActionListener() {
                        @Override
                        public void onAction() {
                            verificationEt.requestFocus();
                            preferenceHelper.put("time", "ss");
                            verificationBtn.startTimer();
                            presenter.sendVerificationCode(mobile, cityCode, "");
                        }
                    });
                    dialog.show();
                }
                break;
            // Unlike 9073, the invite text is kept; only its color and editability are restored.
            default:
                verificationBtn.resumeTimer(getString(R.string.get_verification));
                showToast(msg);
                inviteEt.setTextColor(ContextCompat.getColor(context, R.color.black3));
                inviteEt.setEnabled(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks each view up in
        // the inflated layout and fails on any missing required view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        MyApplication instance = MyApplication.getInstance();
        instance.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();

        // Must be set before any handler that uses context for colors or drawables runs.
        context = this;

        intent = getIntent();
        intent.getStringExtra("city");
        // The "city" extra read on the line above is discarded; only citycode is kept.
        cityCode = intent.getStringExtra("citycode");

        presenter = new LoginPresenter(this);

        // Read straight from the helper's SharedPreferences; a missing key gives false, which
        // hides the invite row.
        needWelcomeCode = preferenceHelper.preferences.getBoolean("needWelcomeCode", false);
        registerUrl = preferenceHelper.preferences.getString("register_url", "");
        setupActionBar(registerActionBar, getString(R.string.register_new), "", 2, new RegisterFinishCallback(this));
        registerActionBar.hideBottomLine();
        registerActionBar.hideRightTvBtn();
        registerActionBar.setTitleStyle(R.string.register_new, R.color.action_bar_title_dark);
        // Without a registration URL the whole protocol row is hidden, though its span is still
        // built below.
        if (!TextUtils.isEmpty(registerUrl)) dealLl.setVisibility(View.VISIBLE);
        else dealLl.setVisibility(View.GONE);
        String webHint = getString(R.string.read_and_agree_web_hint);
        SpannableString spannableString = new SpannableString(webHint);
        // The hint must contain both 《 and 》, or indexOf returns -1 and substring throws. Example:
        // a hint "read 《Terms》" gives title "Terms", and the span below covers "《Terms》" including
        // both brackets.
        String title = webHint.substring(webHint.indexOf("《") + 1, webHint.indexOf("》"));
        spannableString.setSpan(new WebLinkSpan(title, registerUrl), webHint.indexOf("《"), webHint.indexOf("》") + 1, 33);
        registerProtocolTv.setText(spannableString);
        // A transparent highlight stops the link area flashing a color when tapped.
        registerProtocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what delivers taps to the clickable span; without it the protocol
        // link does nothing.
        registerProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        phoneEt.addTextChangedListener(textWatcher);
        verificationEt.addTextChangedListener(textWatcher);
        firstLoginPwd.addTextChangedListener(textWatcher);
        confirmLoginPwd.addTextChangedListener(textWatcher);
        // Focus changes on the confirm field are handled by RegisterFocusListener, which is given
        // this activity.
        confirmLoginPwd.setOnFocusChangeListener(new RegisterFocusListener(this));
        // The dialog is built once here and reused by the 9073 branch of onFailure, which changes
        // only its message and positive button.
        dialog = new DialogBuilder(this);
        // Not cancelable, so it can close only through one of its buttons.
        dialog.alertDialog.setCancelable(false);
        dialog.setNegativeButton(getString(R.string.confirm_dialog_service_phone), new RegisterResendListener(this));
        if (needWelcomeCode) inviteLl.setVisibility(View.VISIBLE);
        else inviteLl.setVisibility(View.GONE);

    }

    /**
     * Each of these seven ids gets a debouncing listener in the generated binding that forwards
     * here.
     */
    @OnClick({R.id.first_pwd_state, R.id.register_btn, R.id.verification_btn,
            R.id.phone_btn, R.id.login_button, R.id.confirm_pwd_state, R.id.icon_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_pwd_state:
                // Showing the text swaps in HideReturnsTransformationMethod and the tick icon,
                // then puts the cursor back at the end of any text.
                if (!firstPwdVisible) {
                    firstLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    firstPwdState.setImageResource(R.drawable.ic_single_tick);
                    String content = firstLoginPwd.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        firstLoginPwd.setSelection(content.length());
                    }
                } else {
                    firstLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    firstPwdState.setImageResource(R.drawable.ic_single_close);
                }
                // Flipped after the views change, so the flag always describes what is now on
                // screen.
                firstPwdVisible = !firstPwdVisible;
                // Same checks as the text watcher, plus a requirement that both passwords match
                // before the button is enabled.
                if (phoneEt.getText().toString().isEmpty() || verificationEt.getText().toString().isEmpty() || firstLoginPwd.getText().toString().isEmpty()
                        || confirmLoginPwd.getText().toString().isEmpty() || !AppUtils.isPasswordValid(firstLoginPwd.getText().toString())) {
                    registBtn.setEnabled(false);
                    registBtn.setBackgroundResource(R.drawable.button_style_shape);
                } else {
                    if (firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())
                            && AppUtils.isPasswordValid(firstLoginPwd.getText().toString())) {
                        registBtn.setEnabled(true);
                        registBtn.setBackgroundResource(R.drawable.button_style_shape_down);
                    } else {
                        registBtn.setEnabled(false);
                        registBtn.setBackgroundResource(R.drawable.button_style_shape);
                    }
                }
                break;

            case R.id.confirm_pwd_state:
                if (!confirmPwdVisible) {
                    confirmLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPwdState.setImageResource(R.drawable.ic_single_tick);

                    String content = confirmLoginPwd.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        confirmLoginPwd.setSelection(content.length());
                    }
                } else {
                    confirmLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPwdState.setImageResource(R.drawable.ic_single_close);
                }
                confirmPwdVisible = !confirmPwdVisible;
                // This toggle always moves the cursor to the end, including when the field is
                // empty (position 0).
                confirmLoginPwd.setSelection(confirmLoginPwd.length());

                if (phoneEt.getText().toString().isEmpty() || verificationEt.getText().toString().isEmpty() || firstLoginPwd.getText().toString().isEmpty()
                        || confirmLoginPwd.getText().toString().isEmpty() || !AppUtils.isPasswordValid(firstLoginPwd.getText().toString())) {
                    registBtn.setEnabled(false);
                    registBtn.setBackgroundResource(R.drawable.button_style_shape);
                } else {
                    if (firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())
                            && AppUtils.isPasswordValid(firstLoginPwd.getText().toString())) {
                        registBtn.setEnabled(true);
                        registBtn.setBackgroundResource(R.drawable.button_style_shape_down);
                    } else {
                        registBtn.setEnabled(false);
                        registBtn.setBackgroundResource(R.drawable.button_style_shape);
                    }
                }
                break;

            case R.id.register_btn:
                if (agreed) {
                    // Only equality is checked here; completeness and validity are enforced by the
                    // button's enabled state.
                    if (firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())) {
                        String phoneNumber = phoneEt.getText().toString();
                        String pwd = firstLoginPwd.getText().toString();
                        String verifiCodePwd = confirmLoginPwd.getText().toString();
                        String verification = verificationEt.getText().toString();
                        welcomeCode = inviteEt.getText().toString();
                        // The loading indicator is closed by onFailure or onSuccess once a result
                        // arrives.
                        showLoading("正在注册...", false);
                        PayPresenter userModel = presenter.userModel;
                        // When the presenter has no user model, the loading indicator is shown but
                        // no request is sent.
                        if (userModel != null) {
                            PayPresenter userModelImpl = userModel;
                            // SharingSources is always "ANDROID"; welcomeCode may be "" and
                            // cityCode may be null.
                            JSONObject object = new JSONObject();
                            object.put("MobileNumber", phoneNumber);
                            object.put("MobileNumberCode", verification);
                            object.put("LoginPassword", pwd);
                            object.put("SharingSources", "ANDROID");
                            object.put("welcomeCode", welcomeCode);
                            object.put("cityCode", cityCode);
                            // The handler receives the user model, its listener, and the phone and
                            // password that were submitted.
                            AppUtils.post(ApiUrls.userRegister, object,
                                    new RegisterUserHandler(userModelImpl, userModelImpl.listener, phoneNumber, pwd));
                        }
                    } else showToast(getString(R.string.pwd_not_different));
                } else {
                    showToast("请阅读并同意《注册协议》");
                }

                break;
            case R.id.verification_btn:
                // Stored in the field so the 9073 retry dialog can resend to the same number.
                mobile = phoneEt.getText().toString();
                welcomeCode = inviteEt.getText().toString();

                // An empty number aborts with a toast and writes "time" to the "time" preference;
                // no request is sent.
                if (TextUtils.isEmpty(mobile) || mobile.isEmpty() || mobile.length() == 0 || mobile.equals("")) {
                    showToast(getString(R.string.phone_not_illegal));
                    preferenceHelper.put("time", "time");
                    return;
                }
                // A number that fails the format check also resets the button label via
                // resumeTimer before aborting.
                if (!AppUtils.isMobileNumber(mobile)) {
                    showToast(getString(R.string.phone_not_regular));
                    verificationBtn.resumeTimer(getString(R.string.get_verification));
                    preferenceHelper.put("time", "time");
                    return;
                }
                // "ss" is written just before the request goes out; both abort paths above write
                // "time" instead.
                preferenceHelper.put("time", "ss");
                presenter.sendVerificationCode(mobile, cityCode, welcomeCode);
                // The invite field is locked only when a code was given, so an empty one stays
                // editable.
                if (!TextUtils.isEmpty(welcomeCode)) {
                    inviteEt.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                    inviteEt.setEnabled(false);
                }
                break;
            case R.id.phone_btn:
                phoneEt.setText("");
                phoneEt.requestFocus();
                break;
            case R.id.login_button:
                boolean gesturePwdOpened = preferenceHelper.getBoolean("gesturePwdOpened", false);
                // The launching intent, with its city and citycode extras, is redirected to
                // LoginActivity; this activity is not finished.
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.icon_img:
                // Unchecking shows icon_gou_normal and checking shows icon_gou_selected.
                if (agreed) {
                    iconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_gou_normal));
                    agreed = false;
                } else {
                    iconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_gou_selected));
                    agreed = true;
                }

                break;
        }
    }

    /**
     * Only a GetConfig result is acted on; any other object, including GetMobileVerificationCode,
     * just closes the loading indicator.
     */
    @Override
    public void onSuccess(Object object) {
        dismissLoading();
        if (object instanceof GetConfig) {
            GetConfig getConfig = (GetConfig) object;
            // getData is used without a null check, so a config result must carry data.
            GetConfig.DataBean config = getConfig.getData();
            config.getUmAndroidAppKey();
            config.getWxAppid();
            config.getWxSecret();
            // Server configuration values are copied one by one into preferences under fixed keys.
            preferenceHelper.put("idCardOcrType", config.getIdCardOcrType());
            preferenceHelper.put("idCardInfoType", config.getIdCardInfoType());
            preferenceHelper.put("bankCardOcrType", config.getBankCardOcrType());
            preferenceHelper.put("faceDetectActivity", config.getFaceDetectActivity());
            preferenceHelper.put("baiDuOCRSecretKey", config.getBaiduOCRSecretKey());
            preferenceHelper.put("baiDuOCRApiKey", config.getBaiduOCRApiKey());
            preferenceHelper.put("baiduIdentityAuthenticMaxTimes", config.getIdCardMaxCount());
            preferenceHelper.put("baiduBankCardMaxTimes", config.getBankCardMaxCount());
            preferenceHelper.put("faceLivenessMaxTimes", config.getFaceDetectActivityMaxCount());
            preferenceHelper.put("faceLivenessActivityList", config.getBaiduFaceDetectActivityList());
            preferenceHelper.put("user_is_need_hand_identitycard", config.isUserIsNeedHandIdentityCard());
            preferenceHelper.put("ymtFaceDetectActivityList", config.getYmtFaceDetectActivityList());
            preferenceHelper.put("devicestatus", 0);

            preferenceHelper.put("ylkjSplitMoney", config.getYlkjSplitMoney());
            preferenceHelper.put("pay_ver", config.getPayVer());
            dismissLoading();
            preferenceHelper.put("cancelSafeSetting", false);
            // The whole config is stored as an object and also passed to the home screen in the
            // bundle below.
            preferenceHelper.putObject(context, "config", getConfig);
            // The stored user is looked up by the "mobile" preference, and "" is used when that
            // key is absent.
            String username = preferenceHelper.getString("mobile", "");
            if (userDbHelper.isUserExist(username)) {
                GetUserInfo.DataBean getUserInfoResultData = userDbHelper.queryUser(username);
                // Integer flags become booleans with != 0, so 0 gives false and 1 or any other
                // non-zero value gives true.
                preferenceHelper.put("noLongerNotifySafeSetting", getUserInfoResultData.getNoLongerNotify() != 0);
                preferenceHelper.put("fingerPrintUnlockOpened", getUserInfoResultData.getFingerPrintUnlockOpened() != 0);
                preferenceHelper.put("fingerPrintPaymentOpened", getUserInfoResultData.getFingerPrintPaymentOpened() != 0);
                preferenceHelper.put("gesture_pwd_key", getUserInfoResultData.getGesturePwd());
                preferenceHelper.put("gesturePwdOpened", getUserInfoResultData.getGesturePwdOpened() != 0);
                preferenceHelper.put("baiduIdentityAuthenticCount", getUserInfoResultData.getBaiduIdentityAuthenticCount());
                preferenceHelper.put("baiduIdentityAuthenticLastTime", getUserInfoResultData.getBaiduIdentityAuthenticLastTime());
                preferenceHelper.put("baiduBankCardCount", getUserInfoResultData.getBaiduBankCardCount());
                preferenceHelper.put("baiduBankCardLastTime", getUserInfoResultData.getBaiduBankCardLastTime());
                preferenceHelper.put("faceLivenessCount", getUserInfoResultData.getFaceLivenessCount());
                preferenceHelper.put("faceLivenessLastTime", getUserInfoResultData.getFaceLivenessLastTime());
                preferenceHelper.put("lastScanMethod", getUserInfoResultData.getLastScanMethod());
                Logger.info("DataBaseUtils", "lastsacnmethod ==" + getUserInfoResultData.getLastScanMethod());
                preferenceHelper.put("quota_settlement", getUserInfoResultData.getQuota_settlement());
                Logger.info("DataBaseUtils", "quota_settlement ==" + getUserInfoResultData.getQuota_settlement());
                preferenceHelper.put("next_quota_settlement", getUserInfoResultData.getNext_quota_settlement());
                Logger.info("DataBaseUtils", "next_quota_settlement ==" + getUserInfoResultData.getNext_quota_settlement());

                preferenceHelper.put("login_type_baidu", true);
            }
            preferenceHelper.put("note_type", false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("getConfig", getConfig);
            Intent intent = new Intent(context, HomeActivity.class);
            // The home screen opens on its home tab: isHome true, isCasher and isMine false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isHome", true);
            intent.putExtra("isCasher", false);
            intent.putExtra("isMine", false);
            intent.putExtras(bundle);
            context.startActivity(intent);
            // Finishing removes the registration screen so back navigation from home does not
            // return to it.
            finish();
            return;
        } else if (object instanceof GetMobileVerificationCode) {
        }
    }
}
