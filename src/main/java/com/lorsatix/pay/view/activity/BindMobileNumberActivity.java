/*
 * Lets a user attach a mobile number checked by a verification code, then either complete login
 * for an existing account or go on to set a password. Tapping the code button validates the
 * number, gets location permission and a location fix, and sends the fix's city to LoginPresenter.
 * The reply saves the city code and asks whether the number exists; an IsVerNewOrOldUser reply or
 * status 9074/9075 then requests the code. When the code arrives, the countdown starts and
 * codeRequested opens the login path. That path submits through UserInfoPresenter for an existing
 * user and otherwise hands the code to ResetLoginPasswordNewPwdActivity. enteredMobile, cityCode,
 * isExistingUser and codeRequested are the state these callbacks share.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.GetCityCode;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMobileVerificationCode;
import com.lorsatix.pay.view.javabean.IsVerNewOrOldUser;
import com.lorsatix.pay.view.javabean.SetUserMobileAndLoginPwd;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackN;
import app.pay.net.contract.PayMarker;
import app.pay.presenter.LoginPresenter;
import app.pay.presenter.UserInfoPresenter;
import app.view.listener.BindMobileNumberCloseCallback;
import app.pay.password.ConfigResultCallback;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.util3.AppUtils;
import app.util3.Logger;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * showStatus, onSuccess and applyConfig are the callbacks that move the flow forward; the first
 * routes on the status code and the second on the runtime type of the result.
 */
public class BindMobileNumberActivity extends BaseActivity implements ConfigResultCallback {

    @BindView(R.id.bind_mobile_action_bar)
    public ActionBarView bindMobileActionBar;
    @BindView(R.id.mobile_et)
    public EditText mobileEt;
    @BindView(R.id.verify_code_et)
    public EditText verifyCodeEt;
    @BindView(R.id.time_btn)
    public TimeButton timeBtn;
    @BindView(R.id.login_btn)
    public Button loginBtn;

    public String verifyCode, mobile, cityCode;
    public int wechatLoginType;
    public Intent intent;
    public PayCallbackN mobilePresenter;
    public PayMarker payPresenter;
    public Context context;
    // 1 while a location fix is awaited before the city lookup
    public int locationPending = 0;
    /**
     * One watcher is shared by both input fields, so an edit to either re-checks both. The login
     * button is enabled with the deep green background only when LogMessages.isTextEmpty is false
     * for each field.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!LogMessages.isTextEmpty(mobileEt) && !LogMessages.isTextEmpty(verifyCodeEt)) {
                loginBtn.setEnabled(true);
                loginBtn.setBackgroundResource(R.drawable.button_deep_green);
            } else {
                loginBtn.setEnabled(false);
                loginBtn.setBackgroundResource(R.drawable.button_default_deep_green);
            }
        }
    };
    /**
     * The number captured at the code tap. The existence check and the code request use this copy,
     * so edits to the field after the tap do not change which number gets the code.
     */
    public String enteredMobile = "";
    /**
     * Chooses the login branch. It is set true by status 1 or an IsVerNewOrOldUser reply, and it
     * is only ever set to true in this class.
     */
    public boolean isExistingUser = false;
    /**
     * Set only when a code has arrived and cleared after each accepted login tap, so every login
     * attempt needs a fresh code request.
     */
    public boolean codeRequested = false;
    public AMapLocationClient locationClient = null;
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 is the success case; any other code ends the request through the else
            // branch.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    String city = aMapLocation.getCity();
                    // The fix's city code is kept for now, but the server's value replaces it once
                    // the city lookup answers.
                    cityCode = aMapLocation.getCityCode();
                    if (!TextUtils.isEmpty(city)) {
                        // The pending flag makes the city query run once per code request.
                        // Clearing it right after means a further fix does not query again.
                        if (locationPending == 1) {
                            mobilePresenter.queryCityInfo(city);
                            locationPending = 0;
                        }
                    } else {
                        // A fix without a city name starts another fix instead of querying.
                        // locationPending is still 1, so the next fix with a city can proceed.
                        locationClient.startLocation();
                    }

                } else {
                    Logger.error("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // A failed fix ends the code request and puts the code button back to its
                    // starting text.
                    hideLoading();
                    locationPending = 0;
                    timeBtn.resumeTimer(getString(R.string.get_verification_code));
                }
            }
        }
    };
    public AMapLocationClientOption locationOption = null;
    public int permissionRequestCode = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile_number);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        // The client uses the application context and lives until onDestroy. The options ask for
        // one high-accuracy fix with address data, allow a cached fix, and set a 20000 ms network
        // timeout.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setHttpTimeOut(20000L);
        locationClient.setLocationOption(locationOption);
        // setLenght is given 60 * 1000 = 60000, and setTextBefore gets the same get-code string
        // used whenever the button is reset.
        timeBtn.onCreate(savedInstanceState);
        timeBtn.setTextAfter("秒后重新获取").setTextBefore(getString(R.string.get_verification_code)).setLenght(60 * 1000);
        mobilePresenter = new LoginPresenter(this);
        payPresenter = new UserInfoPresenter(this);
        // The stored login type, 0 when never saved, is sent with the submitted code; a successful
        // submit writes 1 under the same key.
        wechatLoginType = appPrefs.preferences.getInt("wechat_lgoin_type", 0);
        context = this;
        intent = getIntent();
        String city = appPrefs.preferences.getString("locationCity", "");
        // Starts from the last saved city code, so a value exists even if the lookup never
        // replaces it.
        cityCode = appPrefs.preferences.getString("locationCityCode", "");
        setupActionBar(bindMobileActionBar, getString(R.string.activity_bind_mobile_action_bar_title), "", 2, new BindMobileNumberCloseCallback(this));
        mobileEt.addTextChangedListener(inputWatcher);
        verifyCodeEt.addTextChangedListener(inputWatcher);
    }

    @OnClick({R.id.login_btn, R.id.time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The login tap proceeds only after a code has arrived; otherwise a toast asks the
                // user to request one.
                if (codeRequested) {
                    showLoading(getString(R.string.loading), false);
                    // An existing user submits number, code, login type and city code right away.
                    // A new user is sent on with the code to set a password. In both cases the
                    // number goes to prefs under mobile.
                    if (isExistingUser) {
                        verifyCode = verifyCodeEt.getText().toString();
                        mobile = mobileEt.getText().toString();
                        appPrefs.put("mobile", mobile);
                        payPresenter.submitMobileCode("", mobile, verifyCode, wechatLoginType, cityCode);
                    } else {
                        hideLoading();
                        // The launch intent is reused, so its original extras travel to the next
                        // screen along with the code and the setting mode.
                        intent.setClass(context, ResetLoginPasswordNewPwdActivity.class);
                        verifyCode = verifyCodeEt.getText().toString();
                        mobile = mobileEt.getText().toString();
                        intent.putExtra("mVerificationCode", verifyCode);
                        appPrefs.put("mobile", mobile);
                        intent.putExtra("loginPwdType", "loginPwdTypeSetting");
                        startActivity(intent);
                    }
                    codeRequested = false;
                } else {
                    showToast("请点击获取验证码");
                    hideLoading();
                }
                break;
            case R.id.time_btn:
                enteredMobile = mobileEt.getText().toString();
                appPrefs.put("time", "time");
                // An empty number only shows the hint. A number that AppUtils.isValidPhone rejects
                // shows the digit error and resets the code button.
                if (TextUtils.isEmpty(enteredMobile) || enteredMobile.isEmpty() || enteredMobile.length() == 0 || enteredMobile.equals("")) {
                    showToast(getString(R.string.code_hint));
                } else {
                    if (AppUtils.isValidPhone(enteredMobile)) {
                        showLoading(getString(R.string.loading), false);
                        // Loading stays up through the location, city lookup and user check steps
                        // until one of the callbacks hides it.
                        requestLocation();
                    } else {
                        showToast(getString(R.string.error_11_dig));
                        timeBtn.resumeTimer(getString(R.string.get_verification_code));
                    }
                }
                break;
        }
    }

    @Override
    public void showStatus(int status, String message) {
        // Statuses 9001, 9002 and 9004 go to showNotice with loading left as is. Status 1 marks
        // the user as existing. 9074 and 9075 still request the code. Any other status ends the
        // request and resets the code button.
        if (status == 9001 || status == 9002 || status == 9004) {
            showNotice(status, message);
        } else if (status == 1) {
            hideLoading();
            isExistingUser = true;
            showToast(message);
        }else if (status == 9075||status == 9074){
            hideLoading();
            mobilePresenter.requestVerificationCode(enteredMobile, "", cityCode);
        } else {
            hideLoading();
            timeBtn.resumeTimer(getString(R.string.get_verification_code));
            showToast(message);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof GetMobileVerificationCode) {
            hideLoading();
            GetMobileVerificationCode responseObj = (GetMobileVerificationCode) result;
            // The button is reset and its countdown started only once a code has actually been
            // issued.
            timeBtn.resumeTimer(getString(R.string.get_verification_code));
            timeBtn.startTimer();
            codeRequested = true;
        } else if (result instanceof SetUserMobileAndLoginPwd) {
            hideLoading();
            SetUserMobileAndLoginPwd responseObject = (SetUserMobileAndLoginPwd) result;
            // Builds the saved user from prefs: the mobile written at the login tap, plus openid,
            // access_token, unionid and nickname stored under those keys. finish only schedules
            // the close, so the pref writes after it still run.
            userDbHelper.saveUser(appPrefs.getString("mobile", ""), appPrefs.getString("openid", ""), appPrefs.getString("access_token", ""), appPrefs.getString("unionid", ""), appPrefs.getString("nickname", ""));
            finish();
            appPrefs.put("wechat_login", true);
            appPrefs.put("wechat_lgoin_type", 1);
        } else if (result instanceof GetCityCode) {
            GetCityCode cities = (GetCityCode) result;
            String currentCityName = cities.getData().getCity();
            cityCode = cities.getData().getCityCode();
            // The server's city code replaces the fix's value in memory and in prefs, where
            // onCreate reads it next time, before the user check goes out.
            appPrefs.put("locationCityCode", cityCode);
            mobilePresenter.requestIsUserExisted(enteredMobile);
        }else if (result instanceof IsVerNewOrOldUser){
            // Requests the code with the same captured number and the city code just saved.
            isExistingUser = true;
            mobilePresenter.requestVerificationCode(enteredMobile, "", cityCode);
        }
    }


    @Override
    public void applyConfig(GetConfig getConfig) {
        appPrefs.saveObject(context, "config", getConfig);
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("getConfig", getConfig);
        intent.setClass(context, HomeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        appPrefs.put("login_type", 2);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in onCreate, after the base class's own teardown.
        locationClient.onDestroy();
    }

    // Starts a location fix once the location and phone state permissions are granted, else asks for them
    public void requestLocation() {
        // The fix starts only if all three permissions are granted. If any one is missing, all
        // three are requested together under permissionRequestCode (101), and
        // onRequestPermissionsResult picks up from there.
        if (ContextCompat.checkSelfPermission(BindMobileNumberActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BindMobileNumberActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BindMobileNumberActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            locationPending = 1;
            locationClient.startLocation();
        } else {
            ActivityCompat.requestPermissions(BindMobileNumberActivity.this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // An empty result array, which Android reports when the request is interrupted, returns
        // here without changing any state.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == permissionRequestCode) {
            // Only the first result decides the branch; in the order requested, that is coarse
            // location.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPending = 1;
                locationClient.startLocation();
            } else {
                // On denial, loading ends and a dialog that cannot be dismissed by cancelling
                // offers to open this app's system settings page. The code button is then reset.
                hideLoading();
                DialogBuilder builder = new DialogBuilder(BindMobileNumberActivity.this);
                builder.dialog.setCancelable(false);
                builder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                builder.setNeutralButton("去设置", new ActionListener() {
                    @Override
                    public void onAction() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package",getPackageName(),null));
                        startActivity(intent);
                    }
                });
                builder.setButtonBackground(context.getDrawable(R.drawable.button_green_list));
                builder.show();
                timeBtn.resumeTimer(getString(R.string.get_verification_code));
                appPrefs.put("time", "time");
            }
        }
    }
}
