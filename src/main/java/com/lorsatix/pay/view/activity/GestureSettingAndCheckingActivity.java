/*
 * Serves three modes chosen by launch extras: unlocking at login with the user's photo, a pattern
 * area or a fingerprint prompt; checking the current pattern; or drawing a new one when neither
 * "isLoginUnlock" nor "isCheckMode" is set. onCreate reads the stored flags and extras, builds the
 * waiting dialog, lays out the chosen mode, attaches GestureSettingListener to the pattern view
 * and sets up the track drawing. Fingerprint checks run through startDetection with
 * fingerPrintCallback below Android 9 and through authenticateBiometric from Android 9 on. The
 * launch intent is retargeted to open LoginActivity or HomeActivity, and the two static helpers,
 * given the activity, first clear login prefs when in unlock mode.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.gesturelibrary.PatternIndicatorView;
import com.lorsatix.gesturelibrary.PatternLockerView;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import lib.liveness.base.LivenessDetector;
import app.drawing.StrokeRingDrawer;
import app.drawing.OutlineCircleDrawer;
import app.auth.GesturePassword;
import app.util3.Logger;
import app.dialog2.DialogBuilder;
import app.view.listener.GestureSettingLoginListener;
import app.view.listener.GestureSettingClickListener;
import app.view.listener.GestureSettingExitListener;
import app.view.listener.GestureSettingListener;
import app.view.listener.GestureCancelClickListener;
import app.view.listener.GestureBiometricCallback;

/**
 * 手势密码
 */
public class GestureSettingAndCheckingActivity extends BaseActivity {

    @BindView(R.id.id_photo)
    public ActionBarView gestureSettingActionBar;
    @BindView(R.id.rate_action_bar)
    public PatternIndicatorView patternIndicatorView;
    @BindView(R.id.ic_check)
    public LinearLayout gesturePatternLayout;
    @BindView(R.id.refresh)
    public FrameLayout photoFrameLayout;
    @BindView(R.id.wechant_sv)
    public TextView textMsg;
    @BindView(R.id.all_number_tv)
    public TextView accountInfoTv;
    @BindView(R.id.rate_coupon_count_tv)
    public PatternLockerView patternLockView;
    @BindView(R.id.gesture_setting_action_bar)
    public LinearLayout fingerPrintLayout;
    @BindView(R.id.userPhotoIv)
    public ImageView userPhotoIv;
    @BindView(R.id.handheld_img)
    public Button forgetGestureBtn;
    @BindView(R.id.business_tv)
    public LinearLayout bottomBtnLayout;

    /**
     * Logger tag for this class's log lines.
     */
    public String tag = GestureSettingAndCheckingActivity.class.getSimpleName();
    /**
     * Set in onCreate from the "isCheckMode" extra; false means setting or unlock mode.
     */
    public boolean isCheckMode = false;
    public boolean showGestureTrack = true;
    public boolean fingerPrintEnabled = false;
    public boolean isOpenFingerPrint = false;
    public boolean closeGesturePwd = false;
    /**
     * Set from the "isLoginUnlock" extra; it selects the unlock layout in onCreate and decides
     * whether the static helpers clear login prefs.
     */
    public boolean isLoginUnlock = false;
    /**
     * Read from prefs in onCreate; when true, the unlock screen starts a fingerprint check right
     * away.
     */
    public boolean fingerPrintUnlockOpened = false;
    /**
     * Read from prefs in onCreate; it picks the pattern or fingerprint layout when unlocking and
     * stops onFailed from showing the failure dialog.
     */
    public boolean gesturePwdOpened = false;
    public boolean isLoginSuccess = false;
    /**
     * Created as the last step of onCreate.
     */
    public GesturePassword unlockHelper;
    public String logoUrl;
    /**
     * The launch intent, retargeted in place for LoginActivity and HomeActivity, so each new
     * screen receives the extras this one was started with plus any added here.
     */
    public Intent intent;
    public Context context;
    public String mobile = "";
    /**
     * Built once in onCreate and not cancelable; shown while detection runs below Android 9 and
     * dismissed by onSucceed and onFailed.
     */
    public DialogBuilder dialog;

    /**
     * 解锁登录时先清除登录状态，再跳转登录页
     */
    public static void jumpToLogin(GestureSettingAndCheckingActivity activity) {
        // Only unlock mode clears the saved login state and turns off both unlock methods; in
        // other modes the prefs are left alone.
        if (activity.isLoginUnlock) {
            appPrefs.putBoolean("isLoginSuccess", false);
            appPrefs.putInt("mBannerFailedListInt", 1);
            appPrefs.putInt("money", 0);
            appPrefs.putInt("devicestatus", 0);
            appPrefs.putBoolean("gesturePwdOpened", false);
            appPrefs.putBoolean("fingerPrintUnlockOpened", false);
            appPrefs.remove("Token");
        }
        // isPwdLogin carries the unlock-mode flag; finishing afterwards means Back from
        // LoginActivity does not return here.
        activity.intent.setClass(activity.context, LoginActivity.class);
        activity.intent.putExtra("isPwdLogin", activity.isLoginUnlock);
        activity.intent.putExtra("isNeedCacheToken", false);
        activity.startActivity(activity.intent);
        activity.finish();
    }

    /**
     * 指纹识别失败：解锁登录时清除登录状态，并弹出提示框
     */
    public static void showFingerPrintFailedDialog(GestureSettingAndCheckingActivity activity) {
        // The same keys as jumpToLogin are reset, so either failure path leaves the same stored
        // state.
        if (activity.isLoginUnlock) {
            appPrefs.putBoolean("isLoginSuccess", false);
            appPrefs.putInt("mBannerFailedListInt", 1);
            appPrefs.putInt("money", 0);
            appPrefs.putInt("devicestatus", 0);
            appPrefs.putBoolean("gesturePwdOpened", false);
            appPrefs.putBoolean("fingerPrintUnlockOpened", false);
            appPrefs.remove("Token");
        }
        DialogBuilder failedDialog = new DialogBuilder(activity);
        // Touching outside does not close it, leaving the button as the way on.
        failedDialog.dialog.setCanceledOnTouchOutside(false);
        failedDialog.setMessage(activity.getString(R.string.finger_unlock_invalid));
        failedDialog.setButton(activity.getString(R.string.login_with_pwd), new GestureSettingLoginListener(activity));
        failedDialog.setIcon(activity.context.getDrawable(R.drawable.dialog_tip_icon));
        failedDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_setting_and_checking);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        // Defaults: track shown, fingerprint unlock and gesture off, empty logo URL and mobile,
        // not logged in.
        showGestureTrack = appPrefs.preferences.getBoolean("showGestureTrack", true);
        fingerPrintUnlockOpened = appPrefs.preferences.getBoolean("fingerPrintUnlockOpened", false);
        gesturePwdOpened = appPrefs.preferences.getBoolean("gesturePwdOpened", false);
        logoUrl = appPrefs.preferences.getString("logurl", "");
        isLoginSuccess = appPrefs.preferences.getBoolean("isLoginSuccess", false);
        mobile = appPrefs.preferences.getString("mobile", "");
        Logger.info(tag, "showGestureTrack is " + showGestureTrack +
                "; fingerPrintUnlockOpened is " + fingerPrintUnlockOpened);

        intent = getIntent();
        // All four extras default to false, so a launch with none of them opens setting mode.
        isCheckMode = intent.getBooleanExtra("isCheckMode", false);
        isLoginUnlock = intent.getBooleanExtra("isLoginUnlock", false);
        isOpenFingerPrint = intent.getBooleanExtra("isOpenFingerPrint", false);
        closeGesturePwd = intent.getBooleanExtra("closeGesturePwd", false);
        Logger.info(tag, "isCheckMode is " + isCheckMode +
                "; isLoginUnlock is " + isLoginUnlock +
                "; isOpenFingerPrint is " + isOpenFingerPrint +
                "; closeGesturePwd is " + closeGesturePwd);

        // The dialog is built before the layout branch because unlock mode may show it straight
        // away below.
        dialog = new DialogBuilder(GestureSettingAndCheckingActivity.this);
        dialog.dialog.setCancelable(false);
        dialog.setImageResource(R.drawable.gesture_dialog_image);
        dialog.setMessage(getString(R.string.verify_finger_print));
        dialog.setButton(getString(R.string.cancel), new GestureSettingClickListener(this));
        dialog.setIcon(context.getDrawable(R.drawable.dialog_tip_icon));

        if (isLoginUnlock) {
            // INVISIBLE hides the action bar but keeps its space; the indicator is removed from
            // the layout entirely.
            gestureSettingActionBar.setVisibility(View.INVISIBLE);
            patternIndicatorView.setVisibility(View.GONE);
            // With the gesture on, the pattern area shows and the button reads as forgot pattern;
            // otherwise the fingerprint area shows and the same button reads as password login.
            // Either label goes to the forget_gesture_btn case of onViewClicked.
            if (gesturePwdOpened) {
                gesturePatternLayout.setVisibility(View.VISIBLE);
                fingerPrintLayout.setVisibility(View.GONE);
                forgetGestureBtn.setText(getString(R.string.forget_gesture));
            } else {
                gesturePatternLayout.setVisibility(View.GONE);
                fingerPrintLayout.setVisibility(View.VISIBLE);
                forgetGestureBtn.setText(getString(R.string.login_with_pwd));
            }
            // Sizes the photo frame to 130 by 130 pixels, the unit LayoutParams takes, centred
            // horizontally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130, 130);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            photoFrameLayout.setLayoutParams(params);
            userPhotoIv.setVisibility(View.VISIBLE);
            // No load is started for an empty URL; while a load runs, the default head image is
            // shown.
            if (!TextUtils.isEmpty(logoUrl)) {
                Picasso.get().load(logoUrl)
                        .placeholder(context.getResources().getDrawable(R.drawable.default_user_head))
                        .into(userPhotoIv);
            }
            bottomBtnLayout.setVisibility(View.VISIBLE);
            if (fingerPrintUnlockOpened) {
                // Below Android 9 the detector and waiting dialog are used; from Android 9 on, the
                // biometric prompt replaces both.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    if (livenessDetector != null && livenessDetector.isEnabled()) {
                        // 恢复之前已开始、且未超过失败次数的识别
                        LivenessDetector detector = livenessDetector.detector;
                        // Resumes only a detection that was already started, still has a listener
                        // and has failures left; for example 2 failures of 5 allowed resumes, but
                        // 5 of 5 does not.
                        if (detector.startCalled && detector.listener != null
                                && detector.failureCount < detector.maxAvailableTimes) {
                            detector.canceled = false;
                            detector.doDetect();
                        }
                    }
                    // The check avoids showing the dialog a second time if it is already up.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    startDetection(fingerPrintCallback);
                } else {
                    authenticateBiometric(getString(R.string.verify_finger_print),
                            new GestureCancelClickListener(this), new GestureBiometricCallback(this));
                }
            }
        } else {
            // Setting and check modes share the action bar with an exit listener; check mode
            // retitles it and hides the indicator while keeping its space.
            setupActionBar(gestureSettingActionBar,
                    getString(R.string.setting_gesture),
                    "",
                    2,
                    new GestureSettingExitListener(this));
            if (isCheckMode) {
                gestureSettingActionBar.setTitleText(getString(R.string.check_gesture_pwd));
                patternIndicatorView.setVisibility(View.INVISIBLE);
            }
            gesturePatternLayout.setVisibility(View.VISIBLE);
        }
        // The pattern listener is attached in every mode.
        patternLockView.setOnPatternChangedListener(new GestureSettingListener(this));
        // With the track hidden, both views get drawers that copy each view's fill colour, error
        // colour and line width, so the look stays consistent. With the track shown, only the
        // indicator's linked line is set to null, and the lock view keeps its own.
        if (!showGestureTrack) {
            StrokeRingDrawer lockLineView = new StrokeRingDrawer();
            lockLineView.fillColor = patternLockView.getFillColor();
            lockLineView.errorColor = patternLockView.getErrorColor();
            lockLineView.lineWidth = patternLockView.getLineWidth();
            patternLockView.setLinkedLineView(lockLineView);
            OutlineCircleDrawer indicatorLineView = new OutlineCircleDrawer();
            indicatorLineView.fillColor = patternIndicatorView.getFillColor();
            indicatorLineView.errorColor = patternIndicatorView.getErrorColor();
            indicatorLineView.lineWidth = patternIndicatorView.getLineWidth();
            patternIndicatorView.setLinkedLineView(indicatorLineView);
        } else {
            patternIndicatorView.setLinkedLineView(null);
        }
        // Check mode asks for the existing pattern and setting mode asks the user to draw one;
        // unlock mode keeps the text from the layout.
        if(isCheckMode) {
            textMsg.setText("请输入原手势密码");
        } else if (!isLoginUnlock) {
            textMsg.setText("绘制解锁图案");
        }

        unlockHelper = new GesturePassword();
    }

    /**
     * Bound through the generated ViewBinding, which routes clicks on all three views here.
     */
    @OnClick({R.id.finger_print_layout, R.id.forget_gesture_btn, R.id.switch_account_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_gesture_btn:
                // Both login buttons reuse the launch intent and leave this screen open; they
                // differ only in "isNeedCacheToken", false for forgetting the pattern and true for
                // switching account.
                intent.setClass(context, LoginActivity.class)
                        .putExtra("isNeedCacheToken", false);
                startActivity(intent);
                break;
            case R.id.switch_account_btn:
                intent.setClass(context, LoginActivity.class)
                        .putExtra("isNeedCacheToken", true);
                startActivity(intent);
                break;
            case R.id.finger_print_layout:
                // Same start path as onCreate, without the step that resumes an earlier detection.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    startDetection(fingerPrintCallback);
                } else {
                    authenticateBiometric(getString(R.string.verify_finger_print),
                            new GestureCancelClickListener(this), new GestureBiometricCallback(this));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passed to startDetection below Android 9; it is created with the activity, so its callbacks
     * read the fields set in onCreate.
     */
    public LivenessDetector.LivenessDetectionListener fingerPrintCallback =
            new LivenessDetector.LivenessDetectionListener() {

                @Override
                public void onSucceed() {
                    // The intent still carries the launch extras, such as isLoginUnlock, when it
                    // reaches HomeActivity.
                    Logger.debug(tag, "onSucceed();");
                    showMessage(getString(R.string.finger_authentication_success));
                    // The launch intent is reused for HomeActivity. The waiting dialog is
                    // dismissed and this activity finishes.
                    intent.setClass(context, HomeActivity.class);
                    startActivity(intent);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    finish();
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    // A mismatch only logs and shows a message; the dialog stays up, and
                    // availableTimes is used just for the log.
                    Logger.debug(tag, "onNotMatch(); availableTimes = " + availableTimes);
                    showMessage(getString(R.string.finger_authentication_no_match));
                }

                // Cancelling takes no action here, and the dialog is left as it is.
                @Override
                public void onCanceled() {
                }

                @Override
                public void onFailed(boolean showTip) {
                    // showTip is not read; the dialog is dismissed whenever it is showing.
                    Logger.debug(tag, "onFailed();");
                    showMessage(getString(R.string.verify_finger_print_failed));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // With the gesture on, the pattern stays available, so the failure dialog is
                    // skipped, and with it the pref clearing in unlock mode.
                    if (!gesturePwdOpened) {
                        showFingerPrintFailedDialog(GestureSettingAndCheckingActivity.this);
                    }
                }

            };


}
