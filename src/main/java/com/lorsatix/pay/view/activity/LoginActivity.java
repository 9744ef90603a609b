/*
 * Runs the sign-in screen. It sends a phone number and password (plus an image captcha once the
 * server asks for one) or a WeChat authorization to a UserPresenter, then reacts to the callbacks
 * showNotice, showPrompt, applyConfig and onSuccess. When a GetConfig reaches onSuccess, its
 * switches and limits are copied into appPrefs; then either loadAppConfig is asked for or
 * HomeActivity is opened and this screen finishes. Launch extras (push fields and the isPwdLogin,
 * isNeedCacheToken, isLoginOut and loginPwdType flags) are read in onCreate and partly again in
 * onNewIntent. They decide the back handling and which tab HomeActivity opens on. A one-shot AMap
 * location lookup feeds a city-code query that leads to registration, with permission and GPS
 * dialogs along the way.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.LoginHistoryAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.GetCityCode;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetTipsMsgByLastUpdateDate;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.UpdateBaiDuPushChannelId;
import com.lorsatix.pay.view.javabean.WeiChatLogin;
import com.lorsatix.pay.view.service.UploadSignatureService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.GetTipsMsgByLastUpdateDateHandler;
import app.pay.callback.PayApiClient;
import app.pay.callback.UpdateBaiDuPushChannelIdHandler;
import app.api.ApiUrls;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.presenter.UserPresenter;
import app.util3.AppInitializer;
import app.util3.AppUtils;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.pay.password.ConfigPayCallback;
import app.view.listener.LoginAppRegisterReceiver;
import app.core.pay.view.listener.PermissionSettingsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The view side of UserPresenter and, after the first config, PayRecordPresenter. Results come
 * back through the overridden callback methods, and rows of the login-history drop-down under the
 * phone field arrive through onItemClick.
 */
public class LoginActivity extends BaseActivity implements ConfigPayCallback, AdapterView.OnItemClickListener {

    /**
     * Created in onCreate after the views are bound. The login, logout, captcha, WeChat,
     * user-status and register requests all go through it, so no click or resume handler may run
     * before onCreate reaches that point.
     */
    public UserPresenter loginPresenter;
    /**
     * Stays null until a GetConfig reaches onSuccess. There it is created as a PayRecordPresenter
     * and cast back to reach its model for the direct tips and push-channel posts.
     */
    public BasePresenter configPresenter;
    @BindView(R.id.login_phone)
    public EditText phone;
    @BindView(R.id.login_password)
    public EditText password;
    @BindView(R.id.login_btn)
    public Button loginBtn;
    @BindView(R.id.login_auth_code)
    public EditText authCode;
    @BindView(R.id.login_auth_code_linear)
    public LinearLayout authCodeLinear;
    @BindView(R.id.login_auth_code_img)
    public ImageView authCodeImg;

    /**
     * Bound to the background view id. onCreate makes it INVISIBLE for a password login that does
     * not keep the cached token, the same case where the back key does nothing.
     */
    @BindView(R.id.LoginActivitybg)
    public ImageView closeImg;
    /**
     * Set to this in onCreate, after initLocation and the history list are set up. It is used for
     * intents, dialogs and drawables in every later handler.
     */
    public Context context;
    /**
     * Holds the launching intent and is reused. The password-find, back and onSuccess paths call
     * setClass on it and add extras, so the launch extras (push fields, flags) travel on to the
     * next screen. onNewIntent replaces it with the newest intent.
     */
    public Intent intent;

    /**
     * Push-related fields are copied from the launching intent and passed unchanged to
     * HomeActivity in applyConfig. customContent is read only in onNewIntent, so after a plain
     * first launch it is still null when forwarded.
     */
    public boolean pushLaunch;
    public String pushTitle;
    public String pushContent;
    public String pushMsgType;
    public String pushUid;
    public String customContent;
    public String accountLogId;
    /**
     * Read from the wechat_app_id preference in onCreate; an empty value hides the third-party
     * login rows. onSuccess stores a new value from each GetConfig, but the screen only sees it on
     * its next onCreate.
     */
    public String wechatAppId;
    /**
     * Created and registered in onCreate with a fixed app id string. That string does not depend
     * on wechatAppId.
     */
    public IWXAPI wxApi;
    @BindView(R.id.login_password_state)
    public ImageButton passwordState;
    /**
     * Starts false while the field masks its input. The toggle reveals the text when this is
     * false, masks it when true, and flips the flag after each press.
     */
    public boolean passwordHidden = false;

    /**
     * Completes the login hand-off with a config supplied by the caller; showNotice code 1234
     * passes the object saved under "config". For a password login it copies the stored user's
     * security switches and counters into appPrefs, then opens HomeActivity with the push extras
     * and finishes. For any other login it only clears gesturePwdOpened and finishes, without
     * opening another screen.
     */
    @Override
    public void applyConfig(GetConfig mGetConfig) {
        hideLoading();
        if (pwdLogin) {
            // Written before the user lookup, so it is reset even when the saved mobile has no
            // stored user record.
            appPrefs.put("cancelSafeSetting", false);

            String mobile = appPrefs.getString("mobile", "");
            String uid = appPrefs.getString("uid", "");
            // The user record is looked up by the mobile saved in appPrefs. If no record exists,
            // every per-user preference below keeps whatever value it already had.
            boolean hasUser = AppInitializer.getInstance().hasUser(mobile);
            if (hasUser) {
                GetUserInfo.DataBean userInfo = AppInitializer.getInstance().getUser(mobile);
                // The server sends these switches as ints. Any non-zero value maps to true, so 1
                // and 2 both store true and only 0 stores false; the same mapping is used for the
                // fingerprint and gesture switches below.
                if (userInfo.getNoLongerNotify() != 0) {
                    appPrefs.put("noLongerNotifySafeSetting", true);
                } else {
                    appPrefs.put("noLongerNotifySafeSetting", false);
                }
                if (userInfo.getFingerPrintUnlockOpened() != 0) {
                    appPrefs.put("fingerPrintUnlockOpened", true);
                } else {
                    appPrefs.put("fingerPrintUnlockOpened", false);
                }
                if (userInfo.getFingerPrintPaymentOpened() != 0) {
                    appPrefs.put("fingerPrintPaymentOpened", true);
                } else {
                    appPrefs.put("fingerPrintPaymentOpened", false);
                }
                // The gesture password value is stored as received, separately from its on/off
                // switch just after it.
                appPrefs.put("gesture_pwd_key",userInfo.getGesturePwd());
                if (userInfo.getGesturePwdOpened() != 0){
                    appPrefs.put("gesturePwdOpened",true);
                }else {
                    appPrefs.put("gesturePwdOpened",false);
                }
                // Usage counts and last-use times are copied verbatim. The matching maximum counts
                // are written from GetConfig in onSuccess.
                appPrefs.put("baiduIdentityAuthenticCount", userInfo.getBaiduIdentityAuthenticCount());
                appPrefs.put("baiduIdentityAuthenticLastTime", userInfo.getBaiduIdentityAuthenticLastTime());
                appPrefs.put("baiduBankCardCount", userInfo.getBaiduBankCardCount());
                appPrefs.put("baiduBankCardLastTime", userInfo.getBaiduBankCardLastTime());
                appPrefs.put("faceLivenessCount", userInfo.getFaceLivenessCount());
                appPrefs.put("faceLivenessLastTime", userInfo.getFaceLivenessLastTime());
                appPrefs.put("lastScanMethod",userInfo.getLastScanMethod());
                Logger.d("DataBaseUtils","lastsacnmethod =="+userInfo.getLastScanMethod());
                appPrefs.put("quota_settlement",userInfo.getQuota_settlement());
                Logger.d("DataBaseUtils","quota_settlement =="+userInfo.getQuota_settlement());
                appPrefs.put("next_quota_settlement",userInfo.getNext_quota_settlement());
                Logger.d("DataBaseUtils","next_quota_settlement =="+userInfo.getNext_quota_settlement());
            }


        } else {
            // A non-password login leaves here. The HomeActivity launch and the upload service
            // below are never reached on this path.
            appPrefs.put("gesturePwdOpened", false);
            finish();
            return;
        }
        appPrefs.put("note_type", false);
        // The whole config travels in the bundle under getConfig, so GetConfig must be
        // Serializable for putSerializable to accept it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("getConfig", mGetConfig);

        // A new intent is built here instead of reusing the launch intent. Only the push fields
        // listed below and the tab flags reach HomeActivity from this path.
        Intent mIntent = new Intent(context, HomeActivity.class);
        mIntent.putExtra("isPush", pushLaunch);
        mIntent.putExtra("title", pushTitle);
        mIntent.putExtra("msgType", pushMsgType);
        mIntent.putExtra("Stringcontent", pushContent);
        mIntent.putExtra("accountLogId", accountLogId);
        mIntent.putExtra("customContentString", customContent);
        mIntent.putExtra("uid", pushUid);
        Logger.d("MyPushMessageReceiver", "发送uid =" + pushUid + "isPush =" + pushLaunch + "stringContent=" + pushContent);
        // isLoginSuccess chooses the landing tab. When it is true, HomeActivity opens on the home
        // tab and UploadSignatureService is started. When it is false, HomeActivity opens on the
        // mine tab and no service is started.
        if (appPrefs.getBoolean("isLoginSuccess", false)) {
            mIntent.putExtra("isHome", true);
            mIntent.putExtra("isCasher", false);
            mIntent.putExtra("isMine", false);
            Intent mIntent_service = new Intent(context, UploadSignatureService.class);
            // 开启上传签名服务
            startService(mIntent_service);
        } else {
            mIntent.putExtra("isHome", false);
            mIntent.putExtra("isCasher", false);
            mIntent.putExtra("isMine", true);
        }

        // The bundle extras are merged last; getConfig is their only key, so no flag set above is
        // overwritten.
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);
        finish();


    }

    /**
     * Enables the login button only when both fields are non-empty and the password has at least 6
     * characters. For example, a filled phone with a 5-character password leaves it disabled with
     * the disabled background. Both fields are read directly instead of from s, so the result is
     * the same whichever field changed.
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String strMobile = phone.getText().toString();
            String strPwd = password.getText().toString();
            if (strMobile.isEmpty() || strPwd.isEmpty()) {
                loginBtn.setEnabled(false);
                loginBtn.setBackgroundResource(R.drawable.btn_circle_disable);
            } else {
                // password.length() counts the EditText's characters, the same as strPwd. The
                // 6-character minimum is the only length rule here; the phone format is checked
                // later, on click.
                if (password.length() < 6) {
                    loginBtn.setEnabled(false);
                    loginBtn.setBackgroundResource(R.drawable.btn_circle_disable);
                } else {
                    loginBtn.setEnabled(true);
                    loginBtn.setBackgroundResource(R.drawable.btn_circle_normal);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Applies the same button rule as passwordWatcher on every phone edit. In afterTextChanged it
     * also filters the saved login history by the typed text to drive the drop-down.
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String strMobile = phone.getText().toString();
            String strPwd = password.getText().toString();
            if (strMobile.isEmpty() || strPwd.isEmpty()) {
                loginBtn.setEnabled(false);
                loginBtn.setBackgroundResource(R.drawable.btn_circle_disable);
            } else {
                if (password.length() < 6) {
                    loginBtn.setEnabled(false);
                    loginBtn.setBackgroundResource(R.drawable.btn_circle_disable);
                } else {
                    loginBtn.setEnabled(true);
                    loginBtn.setBackgroundResource(R.drawable.btn_circle_normal);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            String keyword = editable.toString();
            // Input longer than 10 characters, such as an 11-digit number, hides the drop-down.
            // Input of 1 to 10 characters filters it, and empty input hides it.
            if (!TextUtils.isEmpty(keyword) && keyword.length() > 10) {
                loginHistoryLv.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(keyword) && keyword.length() != 0) {
                // 输入内容按字面匹配，不作为正则解析
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                // filteredHistory is cleared and refilled in place. The adapter is then pointed at
                // this same list, and onItemClick indexes into it, so a clicked position always
                // refers to a filtered row.
                filteredHistory.clear();
                for (int i = 0; i < historyList.size(); i++) {
                    // find() matches the typed text anywhere in a stored mobile. Typing 38 keeps
                    // every stored number containing 38, not only those starting with it.
                    Matcher matcher = pattern.matcher(historyList.get(i).getMobile());
                    if (matcher.find()) {
                        filteredHistory.add(historyList.get(i));
                    }
                }

                // The list is shown only if it was hidden and at least one row matched. Zero
                // matches do not hide it here, so an already visible list can remain open and
                // empty.
                if (filteredHistory.size() > 0 && loginHistoryLv.getVisibility() == View.GONE) {
                    loginHistoryLv.setVisibility(View.VISIBLE);
                }
                historyAdapter.dataList = filteredHistory;
                historyAdapter.notifyDataSetChanged();
            } else {
                loginHistoryLv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * A single ButterKnife click handler serves all the listed view ids and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.login_btn, R.id.login_password_find,
            R.id.login_phone_clear, R.id.login_wechat, R.id.LoginActivityback,
            R.id.login_auth_code_img, R.id.back_yes, R.id.login_password_state})
    public void onViewClicked(View view) {
        String mobile;
        String pwd;
        String authcode = "";
        switch (view.getId()) {
            case R.id.login_btn:
                mobile = phone.getText().toString();
                pwd = password.getText().toString();
                authcode = authCode.getText().toString();
                // The phone format is checked before anything else, so an invalid number never
                // triggers a login request or a spinner.
                if (!AppUtils.isValidPhone(mobile)) {
                    showToast("手机号格式不对,请重新输入");
                } else {
                    // The captcha is required only while its row is visible, which showNotice
                    // turns on for the captcha result codes. While the row is hidden, an empty
                    // captcha passes.
                    if (authCodeLinear.getVisibility() == View.VISIBLE && authCode.getText().toString().isEmpty()) {
                        showToast("验证码不能为空,请重新输入");
                    } else {
                        showLoading(getString(R.string.login_prompt), false);
                        // Whatever text the captcha field holds is sent, even if its row is
                        // hidden. An empty field is sent as "".
                        if (authcode.length() > 0) {
                            loginPresenter.passwordLogin(mobile, pwd, authcode, needCacheToken);
                        } else {
                            loginPresenter.passwordLogin(mobile, pwd, "", needCacheToken);
                        }
                    }
                }
                break;
            case R.id.login_password_find:
                mobile = phone.getText().toString();
                if (mobile.isEmpty()) {
                    showToast("请输入要找回密码的手机号");
                } else {
                    if (!AppUtils.isValidPhone(mobile)) {
                        showToast("手机号码格式不对");
                    } else {
                        // The typed mobile overwrites the one saved at the last login before the
                        // reset screen opens.
                        appPrefs.put("mobile", mobile);
                        // Reuses the launch intent, so its existing extras go to the reset screen
                        // together with loginPwdType.
                        intent.setClass(context, ResetLoginPasswordForgetActivity.class);
                        intent.putExtra("loginPwdType", "loginPwdTypeFind");
                        context.startActivity(intent);
                    }
                }
                break;
            case R.id.LoginActivityback:
                // A non-empty loginPwdType opens HomeActivity on the mine tab. The checks below
                // still run after this block on the same click.
                if (!TextUtils.isEmpty(loginPwdType)) {
                    intent.setClass(context, HomeActivity.class);
                    intent.putExtra("isMine", true);
                    startActivity(intent);
                    finish();
                }
                // Logout starts for a password login without the cached token, or for any launch
                // flagged isLoginOut. In every other case the screen just finishes.
                if (pwdLogin && !needCacheToken) {
                    showLoading(this.getString(R.string.exitAccount_tips), false);
                    loginPresenter.logout();
                } else if (loginOut) {
                    showLoading(this.getString(R.string.exitAccount_tips), false);
                    loginPresenter.logout();
                } else {
                    finish();
                }
                break;
            case R.id.login_wechat:
                // Checks that WeChat is installed first. On Android M and above the permission
                // request comes first and authorization starts from onRequestPermissionsResult
                // with code 123. Below M, authorization starts right away.
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    showToast("您未安装微信，请使用其他登录方式");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                        // Request code 123 is matched in onRequestPermissionsResult, which starts
                        // the same WeChat authorization when the first permission is granted.
                        ActivityCompat.requestPermissions(this, mPermissionList, 123);
                    } else {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                Logger.e("LoginActivity", "onStart授权开始: ");
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                                Logger.e("LoginActivity", "onStart授权成功: ");

                                // Only access_token, openid, unionid and name are sent to the
                                // server. The other fields are only logged, and the icon URL is
                                // saved.
                                String uid = data.get("uid");
                                String openID = data.get("openid");
                                String unionID = data.get("unionid");
                                String accessToken = data.get("access_token");
                                String expiresin = data.get("expires_in");
                                String name = data.get("name");
                                String gender = data.get("gender");
                                String iconurl = data.get("iconurl");

                                Logger.e("LoginActivity", "onStart授权完成: openid = " + openID);
                                Logger.e("LoginActivity", "onStart授权完成: unionid" + unionID);
                                Logger.e("LoginActivity", "onStart授权完成: expires_in" + expiresin);
                                Logger.e("LoginActivity", "onStart授权完成: uid" + uid);
                                Logger.e("LoginActivity", "onStart授权完成: name" + name);
                                Logger.e("LoginActivity", "onStart授权完成: gender" + gender);
                                Logger.e("LoginActivity", "onStart授权完成: iconurl" + iconurl);

                                // login_type 2 and the icon URL are stored before bindWechat
                                // answers, so they stay set even if the binding fails.
                                appPrefs.put("login_type", 2);
                                appPrefs.put("logurlweichat", iconurl);
                                showLoading("加载中", false);
                                loginPresenter.bindWechat(accessToken, openID, unionID, name);

                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                                hideLoading();
                                Logger.e("LoginActivity", "onError: 授权失败");
                                showToast("微信授权失败请检查您的微信是否正常使用");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform, int action) {
                                Logger.e("LoginActivity", "onError: 授权取消");
                            }
                        });
                    }

                }

                break;
            case R.id.login_auth_code_img:
                // Asks for a new captcha image. showPrompt decodes base64 images into authCodeImg
                // and hides this spinner.
                showLoading("加载中", false);
                loginPresenter.loadToken(needCacheToken);
                break;

            case R.id.login_phone_clear:
                phone.setText("");
                break;

            // The spinner is shown before the permission checks. Each dialog branch hides it
            // first, and on the location path it is hidden in locationListener or
            // checkGpsAndLocate.
            case R.id.LoginActivityregister:
                showLoading("加载中", false);
                // All three permissions must already be held. If any one is missing, all three are
                // requested together under code 7777.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE}, 7777);
                } else {
                    // Reached only when all three permissions are held. If the rationale flag is
                    // true, the settings dialog is shown instead of starting a location fix.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        hideLoading();
                        DialogBuilder builder = new DialogBuilder(LoginActivity.this);
                        builder.dialog.setCancelable(false);
                        builder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                        builder.setNeutralButton("去设置", new PermissionSettingsListener(LoginActivity.this));
                        builder.setButtonBackground(context.getDrawable(R.drawable.btn_bottom));
                        builder.show();
                    } else {
                        // Starts a one-shot fix; the result arrives in locationListener.
                        locationClient.startLocation();
                    }
                }
                break;

            case R.id.login_password_state:
                if (!passwordHidden) {
                    // HideReturnsTransformationMethod shows the text in plain form. After either
                    // switch the cursor is put back at the end of the password.
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordState.setImageResource(R.drawable.display);
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordState.setImageResource(R.drawable.hidden);
                }
                passwordHidden = !passwordHidden;
                password.setSelection(password.length());
                break;


        }

    }

    /**
     * Maps server result codes to UI reactions. 1234 finishes the login from the saved config, and
     * the captcha codes reveal the captcha row and fetch an image. The session codes clear local
     * login state behind a dialog, and any other code becomes a toast.
     */
    @Override
    public void showNotice(int code, String notice) {
        hideLoading();
        switch (code) {
            case 1234:
                // Uses the GetConfig that onSuccess saved under "config" when isLoginSuccess was
                // true.
                GetConfig mGetConfig = (GetConfig) appPrefs.readObject(LoginActivity.this, "config");
                applyConfig(mGetConfig);
                break;

            case 9039:
            case 9057:
            case 9023:
            case 9007:
                // Shows the captcha row and loads an image immediately. From then on the login
                // click requires a captcha.
                authCodeLinear.setVisibility(View.VISIBLE);
                loginPresenter.loadToken(needCacheToken);
                showToast(notice);
                break;

            case 9001:
            case 9002:
            case 9004:
                DialogBuilder builder = new DialogBuilder(LoginActivity.this);
                // The dialog cannot be dismissed by tapping outside, so the local state is only
                // cleared once the button is pressed.
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setTitle(notice);
                builder.setNeutralButton(getString(R.string.ok), new ActionListener() {
                    @Override
                    public void onAction() {

                        // Clears the local session on confirmation: the login flag, the Token, the
                        // gesture and fingerprint switches, and some cached values.
                        appPrefs.put("isLoginSuccess", false);
                        appPrefs.put("mBannerFailedListInt", 1);
                        appPrefs.put("money", 0);
                        appPrefs.put("devicestatus", 0);
                        appPrefs.remove("Token");
                        appPrefs.put("gesturePwdOpened",false);
                        appPrefs.put("fingerPrintUnlockOpened",false);
                        appPrefs.put("fingerPrintPaymentOpened",false);

                        // If this screen is already on top nothing more happens. Otherwise a new
                        // LoginActivity replaces the whole task, flagged to keep the cached token
                        // and to treat back as logout.
                        boolean isTopActivity = BaseActivity.isTopActivity(context, LoginActivity.class.getSimpleName());
                        if (isTopActivity) {//当前顶层Activity是本Activity

                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("isNeedCacheToken", true);
                            intent.putExtra("isLoginOut", true);
                            context.startActivity(intent);
                        }

                    }
                });
                builder.setButtonBackground(context.getDrawable(R.drawable.btn_bottom));
                builder.show();
                break;
            default:
                showToast(notice);
                break;
        }
    }

    /**
     * Launch flags, all overwritten in onCreate. loginPwdType may become null there, so it is only
     * tested with TextUtils.isEmpty. pwdLogin false makes applyConfig just finish. needCacheToken
     * is passed to passwordLogin, loadToken and requestUserStatus.
     */
    public String loginPwdType = "";
    public boolean pwdLogin = true;
    public boolean needCacheToken = false;
    public boolean loginOut = false;
    /**
     * -1 when the preference is absent; 0 and 1 select the register button's visibility. The
     * setVisibility call after them leaves the button visible in every case.
     */
    public int userRegisterOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        // A mobile saved from the last login pre-fills the phone field, with the cursor at its
        // end. setText runs before the watchers are added, so it neither filters the history nor
        // changes the button.
        String mobile = appPrefs.getString("mobile","");
        userRegisterOpen = appPrefs.getInt("user_register_is_open", -1);
        if (userRegisterOpen == 0) {
            LoginActivityregister.setVisibility(View.GONE);
        } else if (userRegisterOpen == 1) {
            LoginActivityregister.setVisibility(View.VISIBLE);
        }
        LoginActivityregister.setVisibility(View.VISIBLE);
         //获取定位
        initLocation();
        if (!mobile.equals("")) {
            phone.setText(mobile);
            phone.setSelection(mobile.length());
        }
        //历史列表
        historyList = AppInitializer.getInstance().getAllUsers();
        historyAdapter = new LoginHistoryAdapter(this, historyList);
        loginHistoryLv.setAdapter(historyAdapter);
        loginHistoryLv.setOnItemClickListener(this);

        // context and intent are set only here, after initLocation and the history setup. Any code
        // that uses them must run later than this.
        context = this;
        intent = getIntent();

        // The same fixed id string is used to create the API object and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerReceiver(new LoginAppRegisterReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));


        // Push fields from the first launch; onNewIntent re-reads them, plus customContent, for
        // later launches.
        pushLaunch = intent.getBooleanExtra("isPush", false);
        pushContent = intent.getStringExtra("Stringcontent");
        accountLogId = intent.getStringExtra("accountLogId");
        pushTitle = intent.getStringExtra("title");
        pushMsgType = intent.getStringExtra("msgType");
        pushUid = intent.getStringExtra("uid");
        Logger.d("MyPushMessageReceiver", "oncreate ++++++uid =" + pushUid + "isPush =" + pushLaunch + "stringContent=" + pushContent);

        // A "toast" extra, if present, is shown once when the screen opens.
        String accountLockedToastStr = intent.getStringExtra("toast");
        if (!TextUtils.isEmpty(accountLockedToastStr)) {
            showToast(accountLockedToastStr);
        }
        loginPwdType = intent.getStringExtra("loginPwdType");
        loginOut = intent.getBooleanExtra("isLoginOut", false);
        // isPwdLogin defaults to true and isNeedCacheToken to false. A launch without these extras
        // is therefore a plain password login, which hides closeImg and makes the back key do
        // nothing.
        pwdLogin = intent.getBooleanExtra("isPwdLogin", true);
        needCacheToken = intent.getBooleanExtra("isNeedCacheToken", false);
        if (pwdLogin && !needCacheToken) {
            closeImg.setVisibility(View.INVISIBLE);
        }

        //版本
        versionTv.setText(String.format(this.getString(R.string.version), AppUtils.getAppVersionText(context)));

        // Resets first_login to 0 each time this screen is created.
        appPrefs.put("first_login", 0);
        loginPresenter = new UserPresenter(this);
        password.addTextChangedListener(passwordWatcher);
        phone.addTextChangedListener(phoneWatcher);
        roundLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_scancode_round));
        // Reads the stored WeChat app id directly. When it is empty both third-party login layouts
        // are hidden, so WeChat login only appears once a GetConfig has stored a non-empty id.
        wechatAppId = appPrefs.prefs.getString("wechat_app_id", "");
        if (TextUtils.isEmpty(wechatAppId)) {
            thirdLoginLayout.setVisibility(View.GONE);
            wechatQqLoginLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Stops the location client created in initLocation when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        locationClient.stopLocation();//停止定位

    }

    /**
     * Handles both request codes sent from onViewClicked: 123 for WeChat and 7777 for register
     * location. An empty result array, which Android delivers when the request is interrupted, is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 123) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the request
            // list. If it is denied, authorization silently does not start.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The same authorization flow as the pre-M branch in onViewClicked, except that
                // openid and access_token are also saved to appPrefs and the error toast text
                // differs.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Logger.e("LoginActivity", "onStart授权开始: ");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                        Logger.e("LoginActivity", "onStart授权成功: ");

                        String uid = data.get("uid");
                        String openID = data.get("openid");
                        String unionID = data.get("unionid");
                        String accessToken = data.get("access_token");
                        String expiresin = data.get("expires_in");
                        String name = data.get("name");
                        String gender = data.get("gender");
                        String iconurl = data.get("iconurl");

                        appPrefs.put("openid", openID);
                        appPrefs.put("access_token", accessToken);

                        Logger.e("LoginActivity", "onStart授权完成: " + openID);
                        Logger.e("LoginActivity", "onStart授权完成: " + unionID);
                        Logger.e("LoginActivity", "onStart授权完成: " + expiresin);
                        Logger.e("LoginActivity", "onStart授权完成: " + uid);
                        Logger.e("LoginActivity", "onStart授权完成: " + name);
                        Logger.e("LoginActivity", "onStart授权完成: " + gender);
                        Logger.e("LoginActivity", "onStart授权完成: " + iconurl);

                        appPrefs.put("login_type", 2);
                        appPrefs.put("logurlweichat", iconurl);
                        showLoading("加载中", false);
                        loginPresenter.bindWechat(accessToken, openID, unionID, name);

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        hideLoading();
                        Logger.e("LoginActivity", "onError: 授权失败");
                        showToast("微信授权失败请检查您的微信");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Logger.e("LoginActivity", "onError: 授权取消");
                    }
                });
            }
        } else if (requestCode == 7777) {
            // Only the first result, ACCESS_COARSE_LOCATION, decides the outcome; the other two
            // entries are not checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //定位鉴权成功，可以进行定位了

                locationClient.startLocation();
            } else {

                // On denial, the spinner from the register click is hidden and the app-details
                // settings screen is offered. It opens with startActivity, so returning from it
                // does not trigger a new location attempt.
                hideLoading();
                DialogBuilder builder = new DialogBuilder(LoginActivity.this);
                builder.dialog.setCancelable(false);
                builder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                builder.setNeutralButton("去设置", new ActionListener() {
                    @Override
                    public void onAction() {
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }
                });
                builder.setButtonBackground(context.getDrawable(R.drawable.btn_bottom));
                builder.show();

            }
        }
    }

    /**
     * On every resume during a password login, the user status is requested again with the
     * cached-token flag. hideLoading then clears any spinner still showing from before the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pwdLogin) {
            loginPresenter.requestUserStatus(needCacheToken);
        }
        hideLoading();
    }

    /**
     * Dispatches presenter results by type: WeChat login outcome, config, city code, push-channel
     * reply and tip texts. Objects of any other type are ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof WeiChatLogin) {
            hideLoading();
            // loginType 1 opens BindMobileNumberActivity, and 2 completes the login through
            // onWechatLoggedIn. Any other value is only stored as weichat_type.
            int type = ((WeiChatLogin) data).getData().getLoginType();
            appPrefs.put("weichat_type", type);

            if (type == 1) {
                Intent intent = new Intent();
                intent.setClass(context, BindMobileNumberActivity.class);
                context.startActivity(intent);
            } else if (type == 2) {

                loginPresenter.onWechatLoggedIn();
                appPrefs.put("login_type", 2);
            }
        } else if (data instanceof GetConfig) {
            // A new PayRecordPresenter is created for each config. When its model is non-null,
            // that model is cast to PayApiClient for the two direct posts below.
            configPresenter = new PayRecordPresenter(this);
            String currentdate = DateUtils.getCurrentDate();
            // current_date is the time the tips branch below last stored. It is sent as
            // lastUpdateDate so the server can filter by it.
            String current_date = appPrefs.prefs.getString("current_date", "");
            // 按上次更新时间拉取提示信息
            RefreshableView model = ((PayRecordPresenter) configPresenter).model;
            if (model != null) {
                PayApiClient client = (PayApiClient) model;
                JSONObject params = new JSONObject();
                params.put("lastUpdateDate", current_date);
                AppUtils.postJson(ApiUrls.GET_TIPS_MSG_BY_LAST_UPDATE_DATE, params, new GetTipsMsgByLastUpdateDateHandler(client, client.listener));
            }
            Logger.i("msgmsgmsg", "japi=======" + appPrefs.prefs.getString("japi10001_msg", ""));
            GetConfig mGetConfig = (GetConfig) data;
            GetConfig.DataBean dataBean = mGetConfig.getData();
            List<GetConfig.DataBean.OtherBean> other = dataBean.getOther();
            if (other != null) {
                // Only funtionID 1 (withdraw) and 2 (sub-account) are handled, and only when
                // status is true. A false status writes nothing, so an object saved by an earlier
                // config stays in place.
                for (GetConfig.DataBean.OtherBean otherBean : other) {
                    int funtionID = otherBean.getFuntionID();
                    if (funtionID == 1) {
                        boolean status = otherBean.isStatus();
                        if (status) {// 如果开启了提现功能模块
                            appPrefs.saveObject(context, "functionWithDraw", otherBean);

                            Log.i("lovelovelove", "type===" + otherBean.getUrlType() + "content ===" + otherBean.getContent() + "URL===" + otherBean.getUrl());
                        }

                    }
                    if (funtionID == 2) {
                        boolean status = otherBean.isStatus();
                        if (status) {// 如果开启了子账号功能
                            appPrefs.saveObject(context, "functionSubAccount", otherBean);

                        }

                    }
                }

            }
            // Config values are copied into appPrefs under their own keys. Several of them are the
            // maximum counts that pair with the per-user counts saved in applyConfig.
            appPrefs.put("idCardOcrType", dataBean.getIdCardOcrType());
            appPrefs.put("idCardInfoType", dataBean.getIdCardInfoType());
            appPrefs.put("bankCardOcrType", dataBean.getBankCardOcrType());
            appPrefs.put("faceDetectActivity",dataBean.getFaceDetectActivity());
            appPrefs.put("ymtFaceDetectActivityList",dataBean.getYmtFaceDetectActivityList());

            appPrefs.put("baiDuOCRSecretKey", dataBean.getBaiduOCRSecretKey());
            appPrefs.put("baiDuOCRApiKey", dataBean.getBaiduOCRApiKey());
            // Stored for the next onCreate, which hides third-party login while this value is
            // empty.
            appPrefs.put("wechat_app_id", dataBean.getWxAppid());
            appPrefs.put("baiduIdentityAuthenticMaxTimes", dataBean.getIdCardMaxCount());
            appPrefs.put("baiduBankCardMaxTimes", dataBean.getBankCardMaxCount());
            appPrefs.put("faceLivenessMaxTimes", dataBean.getFaceDetectActivityMaxCount());
            appPrefs.put("faceLivenessActivityList", dataBean.getBaiduFaceDetectActivityList());
            appPrefs.put("login_type_baidu", true);
            appPrefs.put("user_is_need_hand_identitycard", dataBean.isUserIsNeedHandIdentityCard());

            int idCardMaxCount = dataBean.getIdCardMaxCount();
            appPrefs.put("ylkjSplitMoney", dataBean.getYlkjSplitMoney());
            appPrefs.put("pay_ver", dataBean.getPayVer());
            // A saved push channel id is reported again with every config. If no id is saved, no
            // request is sent.
            String channelId = appPrefs.prefs.getString("baidu_push_channel_id", "");
            if (!TextUtils.isEmpty(channelId)) {
                // 上报推送通道id
                RefreshableView channelModel = ((PayRecordPresenter) configPresenter).model;
                if (channelModel != null) {
                    PayApiClient client = (PayApiClient) channelModel;
                    JSONObject params = new JSONObject();
                    params.put("channelId", channelId);
                    AppUtils.postJson(ApiUrls.UPDATE_BAIDU_PUSH_CHANNEL_ID, params, new UpdateBaiDuPushChannelIdHandler(client, client.listener));
                }
            }

            // With isLoginSuccess set, the config, about text and service phone are saved and
            // loadAppConfig is requested. Otherwise HomeActivity opens on the home tab if the
            // launch intent had isHome, and on the mine tab if not.
            if (appPrefs.getBoolean("isLoginSuccess", false)) {

                appPrefs.saveObject(context, "config", mGetConfig);
                String desc = mGetConfig.getData().getAbout();
                appPrefs.put("desc", desc);
                String serviceTel = mGetConfig.getData().getServiceTel();
                appPrefs.put("serviceTel", serviceTel);
                loginPresenter.loadAppConfig();
            } else {
                hideLoading();
                Bundle bundle = new Bundle();
                bundle.putSerializable("getConfig", mGetConfig);
                // Reuses the launch intent, so its existing extras reach HomeActivity together
                // with getConfig.
                intent.setClass(context, HomeActivity.class);
                boolean isHome = intent.getBooleanExtra("isHome", false);
                if (isHome) {
                    intent.putExtra("isHome", true);
                } else {
                    intent.putExtra("isMine", true);
                }

                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

        } else if (data instanceof GetCityCode) {
            // The resolved city and code start registration and are also written to PrefsHelper as
            // locationCity and locationCityCode.
            GetCityCode.DataBean dataBean = ((GetCityCode) data).getData();
            String city = dataBean.getCity();
            String cityCode = dataBean.getCityCode();
            loginPresenter.openRegister(city, cityCode);
            // 放入城市
            PrefsHelper.getInstance().put("locationCity", city);
            PrefsHelper.getInstance().put("locationCityCode", cityCode);

        } else if (data instanceof UpdateBaiDuPushChannelId) {
            String msg = ((UpdateBaiDuPushChannelId) data).getMsg();
        } else if (data instanceof GetTipsMsgByLastUpdateDate) {
            GetTipsMsgByLastUpdateDate getTipsMsgByLastUpdateDate = (GetTipsMsgByLastUpdateDate) data;
            // 缓存提示信息更新时间
            String dateTime = DateUtils.getCurrentDate();
            appPrefs.editor.putString("current_date", dateTime);
            appPrefs.editor.commit();
            tipsRows = getTipsMsgByLastUpdateDate.getRows();
            // The rows are kept in tipsRows; an empty list ends processing here.
            if (tipsRows.size() == 0) {
                return;
            }
            for (int i = 0; i < tipsRows.size(); i++) {
                String key = tipsRows.get(i).getKey();
                String value = tipsRows.get(i).getMsgX();
                // Each JAPI1000n key is copied to japi1000n_msg with its own commit, including
                // empty values.
                if ("JAPI10001".equals(key)) {
                    appPrefs.editor.putString("japi10001_msg", value);
                    appPrefs.editor.commit();
                }
                if ("JAPI10002".equals(key)) {
                    appPrefs.editor.putString("japi10002_msg", value);
                    appPrefs.editor.commit();
                }
                if ("JAPI10003".equals(key)) {
                    appPrefs.editor.putString("japi10003_msg", value);
                    appPrefs.editor.commit();
                }
                if ("JAPI10004".equals(key)) {
                    appPrefs.editor.putString("japi10004_msg", value);
                    appPrefs.editor.commit();
                }
                if ("JAPI10005".equals(key)) {
                    appPrefs.editor.putString("japi10005_msg", value);
                    appPrefs.editor.commit();
                }
                if ("JAPI10006".equals(key)) {
                    appPrefs.editor.putString("japi10006_msg", value);
                    appPrefs.editor.commit();
                }

                if ("JAPI10007".equals(key)) {
                    appPrefs.editor.putString("japi10007_msg", value);
                    appPrefs.editor.commit();
                }
                if ("JAPI10008".equals(key)) {
                    appPrefs.editor.putString("japi10008_msg", value);
                    appPrefs.editor.commit();
                }
                // For the APP_Pqrcode keys, an empty value returns from onSuccess at once, so
                // later rows in the list are skipped. Values are stored under these key strings
                // exactly as written, spacing included, so readers must use the same strings.
                if ("APP_Pqrcode_SPANBalance_LBLtitle".equals(key)) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    appPrefs.editor.putString("APP_Pqrcode_SPANBalance_LBLtitle ", value);
                    appPrefs.editor.commit();
                }
                if ("APP_Pqrcode_SPANBalance_BTNnext".equals(key)) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    appPrefs.editor.putString("APP_Pqrcode_SPANBalance_BTNnext  ", value);
                    appPrefs.editor.commit();
                }
                if ("APP_Pqrcode_SPANBalance_LBLmsg1".equals(key)) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    appPrefs.editor.putString("APP_Pqrcode_SPANBalance_LBLmsg1  ", value);
                    appPrefs.editor.commit();
                }
                if ("APP_Pqrcode_SPANBalance_LBLmsg2".equals(key)) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    appPrefs.editor.putString("APP_Pqrcode_SPANBalance_LBLmsg2  ", value);
                    appPrefs.editor.commit();
                }
                if ("APP_Pqrcode_SPANBalance_LBLmsg3".equals(key)) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    appPrefs.editor.putString("APP_Pqrcode_SPANBalance_LBLmsg3  ", value);
                    appPrefs.editor.commit();
                }
                if ("APP_Pqrcode_SPANBalance_Billingcycle".equals(key)) {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    appPrefs.editor.putString("APP_Pqrcode_SPANBalance_Billingcycle", value);
                    appPrefs.editor.commit();
                }

            }

        }

    }

    /**
     * Decodes a base64 captcha into authCodeImg. Base64.decode throws on malformed input, which is
     * caught here, and undecodable bytes give a null bitmap; either way the image view is cleared.
     */
    @Override
    public void showPrompt(String base64String) {
        hideLoading();
        Bitmap bitmap;
        try {
            byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }
        AppUtils.decodeBase64Image(base64String);
        authCodeImg.setImageBitmap(bitmap);
    }


    /**
     * 第三方登录相关
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the WeChat authorization callbacks fire. The
        // GPS settings screen opened by checkGpsAndLocate returns with locationRequestCode, and
        // GPS is then checked again.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode) {
            checkGpsAndLocate();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new launch. The field is refreshed from
        // it, so later setClass calls reuse the new extras.
        setIntent(intent);
        this.intent = getIntent();

        // Only the push fields are re-read, including customContent, which onCreate skips. The
        // login flags keep their values from onCreate.
        pushLaunch = this.intent.getBooleanExtra("isPush", false);
        pushContent = this.intent.getStringExtra("Stringcontent");
        customContent = this.intent.getStringExtra("customContents");
        accountLogId = this.intent.getStringExtra("accountLogId");
        pushTitle = this.intent.getStringExtra("title");
        pushMsgType = this.intent.getStringExtra("msgType");
        pushUid = this.intent.getStringExtra("uid");

        Logger.d("MyPushMessageReceiver", "登录uid =" + pushUid + "isPush =" + pushLaunch + "stringContent=" + pushContent);

    }

    /**
     * position indexes filteredHistory, the list the phone watcher hands to the adapter. setText
     * re-runs the watchers; an 11-digit number is over 10 characters, so the list would be hidden
     * anyway, and it is hidden explicitly afterwards.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String mobile = filteredHistory.get(position).getMobile();
        phone.setText(mobile);
        if (!TextUtils.isEmpty(mobile)) {
            phone.setSelection(mobile.length());
        }
        loginHistoryLv.setVisibility(View.GONE);
    }

    /**
     * Consumes every back key-down. A non-empty loginPwdType first opens HomeActivity's mine tab.
     * Then, for a non-password login or a cached-token launch, isLoginOut starts a logout and
     * otherwise the screen finishes. A plain password login without the cached token stays on
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(loginPwdType)) {
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("isMine", true);
                startActivity(intent);
                finish();
            }
            if (!pwdLogin || needCacheToken) {
                if (loginOut) {
                    showLoading(getString(R.string.exitAccount_tips), false);
                    loginPresenter.logout();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * historyList holds every stored user from onCreate, and filteredHistory is its subset for the
     * current phone text.
     */
    public List<GetUserInfo.DataBean> historyList = new ArrayList<>();
    public List<GetUserInfo.DataBean> filteredHistory = new ArrayList<>();
    @BindView(R.id.login_history_lv)
    public ListView loginHistoryLv;
    @BindView(R.id.login_qr_code)
    public ImageView roundLogo;
    public LoginHistoryAdapter historyAdapter;
    @BindView(R.id.wechat_qq_login_layout)
    public ConstraintLayout wechatQqLoginLayout;
    @BindView(R.id.third_login_layout)
    public ConstraintLayout thirdLoginLayout;
    @BindView(R.id.LoginActivityregister)
    public Button LoginActivityregister;
    /**
     * Created in initLocation during onCreate. onDestroy and every startLocation call assume it is
     * non-null.
     */
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means the fix succeeded. With a city, its code is queried. An empty
            // city falls back to the stored locationCity preference, and with neither the user
            // gets a toast.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {

                    locationCity = aMapLocation.getCity();
                    locationAdCode = aMapLocation.getAdCode();
                    hideLoading();

                    if (!TextUtils.isEmpty(locationCity)) {

                        loginPresenter.queryCityCode(locationCity);
                    } else {
                        String cachedlocationCity = appPrefs.prefs.getString("locationCity", "");
                        if (!TextUtils.isEmpty(cachedlocationCity)) {
                            loginPresenter.queryCityCode(cachedlocationCity);
                        } else {
                            showToast("当前获取不到您的位置信息，请稍后重试");
                        }

                    }


                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Logger.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // On failure, the code from an earlier successful fix is reused to open
                    // registration. Without one, GPS is checked and a new fix is started, which
                    // repeats for as long as fixes keep failing with GPS on.
                    if (!TextUtils.isEmpty(locationAdCode)) {
                        hideLoading();
                        loginPresenter.openRegister(locationCity, locationAdCode);
                    } else {
                        checkGpsAndLocate();
                    }
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Tip rows from the last GetTipsMsgByLastUpdateDate reply, replaced on each reply.
     */
    public List<GetTipsMsgByLastUpdateDate.RowsBean> tipsRows = new ArrayList<>();
    /**
     * Set from the last successful fix. locationAdCode stays null until one arrives, which sends
     * failures to the GPS check.
     */
    public String locationCity;
    public String locationAdCode;
    @BindView(R.id.login_version_tv)
    public TextView versionTv;
    /**
     * 初始化定位
     */
    void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // The SignIn purpose is set and applied first. The mode and flags below modify the same
        // option object, which is applied again at the end.
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
        }
        AMapLocationClientOption option = locationOption;

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Once-location makes each startLocation call produce a single result.
        option.setOnceLocation(true);

        // Address data is requested so that getCity and getAdCode have values.
        option.setNeedAddress(true);

        option.setLocationCacheEnable(true);

        // HTTP timeout of 20000 ms, that is 20 seconds.
        option.setHttpTimeOut(20000);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
    }

    /**
     * Request code for the location settings screen; onActivityResult uses it to run
     * checkGpsAndLocate again.
     */
    public int locationRequestCode = 10;

    /**
     * Starts a fix when the GPS provider is on. Otherwise it shows a non-cancelable dialog whose
     * button opens location settings for a result, so returning re-enters this method through
     * onActivityResult.
     */
    public final void checkGpsAndLocate() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Only the GPS provider is checked. Network location being on does not count as enabled
        // here.
        if (isGPSEnabled) {
            hideLoading();
            locationClient.startLocation();
        } else {
            hideLoading();
            DialogBuilder builder = new DialogBuilder(LoginActivity.this);
            builder.dialog.setCancelable(false);
            builder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启GPS权限");
            builder.setNeutralButton("去设置", new ActionListener() {
                @Override
                public void onAction() {
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(locationIntent, locationRequestCode);
                }
            });
            builder.setButtonBackground(context.getDrawable(R.drawable.btn_bottom));
            builder.show();

        }

    }

}
