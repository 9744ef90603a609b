/*
 * Screen where the user turns fingerprint unlock and a gesture password on or off, and toggles
 * showing the gesture track. Each switch click goes through onClick, which sets fingerPrintMode to
 * say which switch is being handled. It then starts either a biometric check or
 * GestureSettingAndCheckingActivity under request code 100, 1001 or 1002. The biometric check is a
 * BiometricPrompt on Android P and above, otherwise startDetection with the custom fingerprint
 * dialog. The stored state lives in appPrefs under fingerPrintUnlockOpened, gesturePwdOpened and
 * showGestureTrack. onCreate and onResume read it into the boolean fields and switches, the
 * verification callbacks flip and store a value or reset the switch from the stored one, and
 * onActivityResult writes back what the gesture screen reports and shows or hides the gesture
 * rows.
 */
package com.lorsatix.pay.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.face.liveness.core.detect.LivenessDetector;
import app.face.liveness.core.detect.task.LivenessTask;
import app.core.base.dialog.CustomDialog;
import app.core.base.ui.callback.RetryVerifyListener;
import app.view.listener.SafeSettingFinishCallback;
import app.view.listener.SafeSettingKeyListener;
import app.view.listener.SafeSettingRefreshCallback;
import app.view.listener.SafeSettingRefreshCallback2;
import app.view.listener.SafeSettingsOpenListener;
import app.util3.Logger;

/**
 * 安全设置
 */
public class SafeSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag passed to Logger for every log line in this activity and its callbacks.
     */
    public String logTag10 = SafeSettingActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate and used as the Context for intents and drawables,
     * including by the static failure dialog helper.
     */
    public Context activityContext;
    /**
     * The intent that launched this activity, kept in onCreate and later retargeted to open the
     * gesture screen in check mode.
     */
    public Intent launchIntent6;
    @BindView(R.id.setting_actionBar)
    public ActionBarView settingActionBar;
    @BindView(R.id.fingerPrint_layout)
    public ConstraintLayout fingerPrintLayout;
    @BindView(R.id.fingerPrint_statusSwitch)
    public Switch fingerPrintStatusSwitch;
    @BindView(R.id.gestureTrack_statusBtn)
    public Switch gestureTrackStatusBtn;
    @BindView(R.id.gesture_pwd_statusSwitch)
    public Switch gesturePwdStatusSwitch;
    @BindView(R.id.gesture_pwd_line)
    public ImageView gesturePwdLine;
    @BindView(R.id.gesture_track_layout)
    public ConstraintLayout gestureTrackLayout;
    @BindView(R.id.gesture_track_line)
    public ImageView gestureTrackLine;
    @BindView(R.id.modify_gesture_pwd_layout)
    public ConstraintLayout modifyGesturePwdLayout;
    /**
     * In-memory copy of fingerPrintUnlockOpened. The success callbacks flip it and write it back,
     * so it is reloaded from prefs in onCreate and onResume before any flip.
     */
    public boolean fingerPrintOpened = false;
    public boolean gesturePwdOpened = false;
    public boolean gestureTrackOpened = false;
    /**
     * Chooses which switch the shared verification callbacks act on: true after a fingerprint
     * switch click, false after a gesture password switch click. It keeps its last value until the
     * next such click.
     */
    public boolean fingerPrintMode = false;
    /**
     * Progress dialog for the startDetection path below Android P, built once in onCreate and
     * given a new message before each use.
     */
    public CustomDialog fingerPrintDialog;
    /**
     * Shown when a detection attempt does not match, offering to verify again or cancel.
     */
    public CustomDialog retryDialog;
    /**
     * Callbacks for the pre-P startDetection path. They mirror the BiometricPrompt callbacks in
     * showBiometricPrompt, so both must be kept in step when the outcome of a verification
     * changes.
     */
    public LivenessTask.Callback authCallback = new LivenessTask.Callback() {
        @Override
        public void onSucceed() {
            Logger.log(logTag10, "onSucceed();");
            showToast(getString(R.string.authorization_succeeded));
            // Both dialogs are closed whichever one is on screen, because success can arrive after
            // a retry.
            if (fingerPrintDialog.isShowing()) {
                fingerPrintDialog.dismiss();
            }
            if (retryDialog.isShowing()) {
                retryDialog.dismiss();
            }
            // In fingerprint mode a success toggles the stored setting. For example, stored false
            // and the user switched it on, so fingerPrintOpened goes from false to true and is
            // saved. Turning it off also sets the gesture state for the stored mobile to 1 in
            // userDbHelper.
            if (fingerPrintMode) {
                fingerPrintOpened = !fingerPrintOpened;
                appPrefs.putBoolean("fingerPrintUnlockOpened", fingerPrintOpened);
                if (!fingerPrintOpened) {
                    userDbHelper.setUserGestureState(appPrefs.getString("mobile", ""), 1);
                }
                fingerPrintStatusSwitch.setChecked(fingerPrintOpened);
            } else {
                // In gesture mode, passing fingerprint verification is the gate to setting a new
                // gesture password. The track is turned on first, and the result returns under
                // request code 100.
                appPrefs.putBoolean("showGestureTrack", true);
                Intent startGestureSetting = new Intent(activityContext, GestureSettingAndCheckingActivity.class);
                startActivityForResult(startGestureSetting, 100);
            }
        }

        // A non-matching attempt swaps the progress dialog for the retry dialog. The retry dialog
        // is shown only if it is not already up, so repeated mismatches do not stack it.
        // availableTimes is only logged.
        @Override
        public void onNotMatch(int availableTimes) {
            Logger.log(logTag10, "onNotMatch(); availableTimes = " + availableTimes);
            showToast(getString(R.string.authorization_failed));
            if (fingerPrintDialog.isShowing()) {
                fingerPrintDialog.dismiss();
            }
            if (!retryDialog.isShowing()) {
                retryDialog.show();
            }
        }

        // Detection gave up, so both dialogs close and the failure dialog is shown. The active
        // switch is put back to its stored value so the screen does not show a change that was
        // never saved. isPermanentlyFail is not read.
        @Override
        public void onFailed(boolean isPermanentlyFail) {
            Logger.log(logTag10, "onFailed();");
            showToast(getString(R.string.once_again_turn_on_biometric_authorization));
            if (fingerPrintDialog.isShowing()) {
                fingerPrintDialog.dismiss();
            }
            if (retryDialog.isShowing()) {
                retryDialog.dismiss();
            }
            showFingerPrintFailedDialog(SafeSettingActivity.this);
            if (fingerPrintMode) {
                fingerPrintOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
                // Fingerprint shows as on only when it was stored on and the detector is currently
                // available; onCreate and onResume apply the same rule.
                fingerPrintStatusSwitch.setChecked(fingerPrintOpened && livenessDetector.isAvailable());
            } else {
                gesturePwdStatusSwitch.setChecked(appPrefs.getBoolean("gesturePwdOpened", false));
            }
        }


        // Empty, so a failure to start detection changes nothing on screen.
        public void onStartFailed() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        activityContext = this;
        launchIntent6 = getIntent();
        // The fingerprint row is shown when the detector is available, or when it is not available
        // but isSupported returns true. Otherwise the row is hidden.
        LivenessDetector detector = livenessDetector;
        boolean fingerPrintSupported;
        if (!detector.isAvailable()) {
            fingerPrintSupported = detector.isSupported();
        } else {
            fingerPrintSupported = true;
        }
        if (fingerPrintSupported) {
            fingerPrintLayout.setVisibility(View.VISIBLE);
        } else {
            fingerPrintLayout.setVisibility(View.GONE);
        }
        // Dialog for the pre-P detection path. setCancelable(false) blocks back and outside
        // touches, so only its cancel button, handled by SafeSettingRefreshCallback2, closes it.
        CustomDialog onPasswordLockDialog = new CustomDialog(this);
        onPasswordLockDialog.dialog.setCancelable(false);
        onPasswordLockDialog.setImageRes(R.drawable.ic_fingerprint);
        onPasswordLockDialog.setPositiveButton((CharSequence) getString(R.string.cancel), new SafeSettingRefreshCallback2(this));
        Drawable errorDrawable = activityContext.getDrawable(R.drawable.biometric_error_hw);
        onPasswordLockDialog.setIcon(errorDrawable);
        fingerPrintDialog = onPasswordLockDialog;
        // The retry dialog only blocks outside touches. Its buttons hand off to
        // RetryVerifyListener and SafeSettingRefreshCallback.
        CustomDialog retryAlertDialog = new CustomDialog(this);
        retryAlertDialog.dialog.setCanceledOnTouchOutside(false);
        retryAlertDialog.setImageRes(R.drawable.ic_fingerprint);
        retryAlertDialog.setMessage((CharSequence) "再试一次");
        retryAlertDialog.setPositiveButton((CharSequence) getString(R.string.verify_again), new RetryVerifyListener(this));
        retryAlertDialog.setNegativeButton((CharSequence) getString(R.string.cancel), new SafeSettingRefreshCallback(this));
        retryDialog = retryAlertDialog;
        // Sets the action bar title; its back action goes through SafeSettingFinishCallback.
        setupActionBar(settingActionBar, getString(R.string.safeSetting), "", 2,
            new SafeSettingFinishCallback(this));
        fingerPrintOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
        fingerPrintStatusSwitch.setChecked(fingerPrintOpened && livenessDetector.isAvailable());
        gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
        gesturePwdStatusSwitch.setChecked(gesturePwdOpened);
        // The gesture rows are only made visible here. onResume, which runs after onCreate, also
        // hides them when the password is off.
        if (gesturePwdOpened) {
            gesturePwdLine.setVisibility(View.VISIBLE);
            gestureTrackLayout.setVisibility(View.VISIBLE);
            gestureTrackLine.setVisibility(View.VISIBLE);
            modifyGesturePwdLayout.setVisibility(View.VISIBLE);
        }
        // showGestureTrack counts as true when it was never stored.
        gestureTrackOpened = appPrefs.getBoolean("showGestureTrack", true);
        gestureTrackStatusBtn.setChecked(gestureTrackOpened);
        // Only clicks are listened to, so setChecked calls made elsewhere in this class never
        // reach onClick.
        fingerPrintStatusSwitch.setOnClickListener(this);
        gesturePwdStatusSwitch.setOnClickListener(this);
        gestureTrackStatusBtn.setOnClickListener(this);
        modifyGesturePwdLayout.setOnClickListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detector is refreshed before isAvailable is read below.
        livenessDetector.refresh();
        // All three settings are reloaded on every return to this screen, which also undoes any
        // switch state left by a flow the user abandoned.
        fingerPrintOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
        fingerPrintStatusSwitch.setChecked(fingerPrintOpened && livenessDetector.isAvailable());
        gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
        gesturePwdStatusSwitch.setChecked(gesturePwdOpened);
        if (gesturePwdOpened) {
            gesturePwdLine.setVisibility(View.VISIBLE);
            gestureTrackLayout.setVisibility(View.VISIBLE);
            gestureTrackLine.setVisibility(View.VISIBLE);
            modifyGesturePwdLayout.setVisibility(View.VISIBLE);
        } else {
            gesturePwdLine.setVisibility(View.GONE);
            gestureTrackLayout.setVisibility(View.GONE);
            gestureTrackLine.setVisibility(View.GONE);
            modifyGesturePwdLayout.setVisibility(View.GONE);
        }
        gestureTrackOpened = appPrefs.getBoolean("showGestureTrack", true);
        gestureTrackStatusBtn.setChecked(gestureTrackOpened);
    }

    /**
     * Handles results from the gesture screen: 100 after setting a gesture password, 1001 after
     * checking the gesture before enabling fingerprint, 1002 after checking it before closing the
     * password. Null data returns before anything changes, and a result other than RESULT_OK
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (data == null) return;
                if (resultCode == RESULT_OK) {
                    // A missing gestureSettingSuccess extra counts as failure. In that case
                    // gesturePwdOpened is stored as false, the gesture rows are hidden, and the
                    // user's gesture state is updated with 0 and an empty string.
                    boolean gesturePwdOpen = data.getBooleanExtra("gestureSettingSuccess", false);
                    appPrefs.putBoolean("gesturePwdOpened", gesturePwdOpen);
                    if (gesturePwdOpen) {
                        showToast("设置成功");
                        gesturePwdStatusSwitch.setChecked(true);
                        gestureTrackStatusBtn.setChecked(true);
                        gesturePwdLine.setVisibility(View.VISIBLE);
                        gestureTrackLayout.setVisibility(View.VISIBLE);
                        gestureTrackLine.setVisibility(View.VISIBLE);
                        modifyGesturePwdLayout.setVisibility(View.VISIBLE);
                    } else {
                        gesturePwdStatusSwitch.setChecked(false);
                        gesturePwdLine.setVisibility(View.GONE);
                        gestureTrackLayout.setVisibility(View.GONE);
                        gestureTrackLine.setVisibility(View.GONE);
                        modifyGesturePwdLayout.setVisibility(View.GONE);
                        userDbHelper.updateUserGestureState(appPrefs.getString("mobile", ""), 0, "");
                    }
                }
                break;
            case 1001:
                if (data == null) return;
                if (resultCode == RESULT_OK) {
                    // What the gesture check reports is stored directly as the fingerprint
                    // setting; no biometric prompt runs on this path.
                    boolean openFingerPrintSuccess = data.getBooleanExtra("openFingerPrintSuccess", false);
                    if (openFingerPrintSuccess) {
                        showToast("指纹开启成功");
                    }
                    appPrefs.putBoolean("fingerPrintUnlockOpened", openFingerPrintSuccess);
                    fingerPrintStatusSwitch.setChecked(openFingerPrintSuccess);
                }
                break;
            case 1002:
                if (data == null) return;
                if (resultCode == RESULT_OK) {
                    // On a successful close the password is stored as off and
                    // noLongerNotifySafeSetting is set. The switch is left as the user clicked it,
                    // which is already off.
                    boolean closeGesturePwdSuccess = data.getBooleanExtra("closeGesturePwdSuccess", false);
                    if (closeGesturePwdSuccess) {
                        appPrefs.putBoolean("gesturePwdOpened", false);
                        appPrefs.putBoolean("noLongerNotifySafeSetting", true);
                        userDbHelper.setUserGestureState(appPrefs.getString("mobile", ""), 1);
                        gesturePwdLine.setVisibility(View.GONE);
                        gestureTrackLayout.setVisibility(View.GONE);
                        gestureTrackLine.setVisibility(View.GONE);
                        modifyGesturePwdLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
        }
    }

    /**
     * isChecked is read after the Switch has toggled itself, so it holds the state the user asked
     * for, not the previous one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fingerPrint_statusSwitch:
                boolean fingerPrintOpen = fingerPrintStatusSwitch.isChecked();
                fingerPrintMode = true;
                if (fingerPrintOpen) {
                    // Turning fingerprint on needs an enrolled fingerprint. When a gesture
                    // password is set, a gesture check takes the place of biometric verification
                    // and returns under 1001.
                    if (livenessDetector.hasEnrolledFingerprint()) {
                        gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
                        if (gesturePwdOpened) {
                            Intent gestureChecking = new Intent(activityContext, GestureSettingAndCheckingActivity.class);
                            gestureChecking.putExtra("isCheckMode", true);
                            gestureChecking.putExtra("isOpenFingerPrint", true);
                            startActivityForResult(gestureChecking, 1001);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            showBiometricPrompt(getString(R.string.biometric_permission));
                        } else {
                            fingerPrintDialog.setMessageRes(R.string.biometric_permission);
                            fingerPrintDialog.show();
                            startDetection(authCallback);
                        }
                    } else {
                        // No fingerprint is enrolled, so a dialog leads to system settings through
                        // SafeSettingsOpenListener and has its own key listener.
                        CustomDialog alertDialog = new CustomDialog(this);
                        alertDialog.dialog.setCanceledOnTouchOutside(false);
                        alertDialog.setMessage((CharSequence) getString(R.string.access_system_setting_tips));
                        alertDialog.setPositiveButton((CharSequence) getString(R.string.execute), new SafeSettingsOpenListener(this));
                        alertDialog.setIcon(activityContext.getDrawable(R.drawable.biometric_error_hw));
                        SafeSettingKeyListener onDialogKeyListener = new SafeSettingKeyListener(this);
                        alertDialog.dialog.setOnKeyListener(onDialogKeyListener);
                        alertDialog.show();
                    }
                } else {
                    // Turning fingerprint off asks for biometric verification whether or not a
                    // gesture password is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        showBiometricPrompt(getString(R.string.biometric_permission_update));
                    } else {
                        fingerPrintDialog.setMessageRes(R.string.biometric_permission_update);
                        fingerPrintDialog.show();
                        startDetection(authCallback);
                    }
                }
                break;
            case R.id.gesture_pwd_statusSwitch:
                fingerPrintMode = false;
                boolean gesturePwdOpen = gesturePwdStatusSwitch.isChecked();
                // Turning the gesture password on asks for fingerprint first only if fingerprint
                // unlock is stored as on. Otherwise the gesture setting screen opens directly
                // under 100.
                if (gesturePwdOpen) {
                    fingerPrintOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
                    if (fingerPrintOpened) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            showBiometricPrompt(getString(R.string.verify_biometric));
                        } else {
                            fingerPrintDialog.setMessage((CharSequence) getString(R.string.verify_biometric));
                            fingerPrintDialog.show();
                            startDetection(authCallback);
                        }
                    } else {
                        appPrefs.putBoolean("showGestureTrack", true);
                        Intent startGestureSetting = new Intent(activityContext, GestureSettingAndCheckingActivity.class);
                        startActivityForResult(startGestureSetting, 100);
                    }
                } else {
                    // Turning the gesture password off requires checking the current gesture, with
                    // the result under 1002.
                    Intent modifyGesturePwd = new Intent(activityContext, GestureSettingAndCheckingActivity.class);
                    modifyGesturePwd.putExtra("isCheckMode", true);
                    modifyGesturePwd.putExtra("closeGesturePwd", true);
                    startActivityForResult(modifyGesturePwd, 1002);
                }
                break;
            case R.id.gestureTrack_statusBtn:
                // The track setting is saved at once, with no verification.
                boolean checkStatus = gestureTrackStatusBtn.isChecked();
                appPrefs.putBoolean("showGestureTrack", checkStatus);
                break;
            case R.id.modify_gesture_pwd_layout:
                // The launch intent is reused, so its extras go along with isCheckMode. No result
                // is requested, and onResume picks up any change.
                launchIntent6.setClass(activityContext, GestureSettingAndCheckingActivity.class);
                launchIntent6.putExtra("isCheckMode", true);
                startActivity(launchIntent6);
                break;
            default:
        }
    }

    /**
     * Static and takes the activity explicitly. Its only button is a cancel that has no listener.
     */
    public static void showFingerPrintFailedDialog(final SafeSettingActivity activity) {
        CustomDialog fingerPrintFailedDialog = new CustomDialog(activity);
        fingerPrintFailedDialog.dialog.setCanceledOnTouchOutside(false);
        fingerPrintFailedDialog.setMessage((CharSequence) activity.getString(R.string.once_again_biometric_authorization));
        fingerPrintFailedDialog.setPositiveButton((CharSequence) activity.getString(R.string.cancel), null);
        fingerPrintFailedDialog.setIcon(activity.activityContext.getDrawable(R.drawable.biometric_error_hw));
        fingerPrintFailedDialog.show();
    }

    /**
     * Runs a platform BiometricPrompt through authenticateBiometric on API 28 and above, with the
     * lambda as its cancel handler. Its callbacks use fingerPrintMode the same way as
     * authCallback.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public final void showBiometricPrompt(String title) {
        authenticateBiometric(title, (dialog, which) -> {
            Logger.log(logTag10, "Cancel button is clicked!!");
            // Cancel resets the switch that started verification from preferences.
            if (fingerPrintMode) {
                fingerPrintStatusSwitch.setChecked(appPrefs.getBoolean("fingerPrintUnlockOpened", false));
            } else {
                gesturePwdStatusSwitch.setChecked(appPrefs.getBoolean("gesturePwdOpened", false));
            }
        }, new BiometricPrompt.AuthenticationCallback() {
            // An error ends the prompt. Fingerprint mode restores the switch silently, while
            // gesture mode shows a toast first; both then show the failure dialog.
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Logger.log(logTag10, "onAuthenticationError(); errorCode = " + errorCode + "; errString is " + errString);
                if (fingerPrintMode) {
                    fingerPrintStatusSwitch.setChecked(appPrefs.getBoolean("fingerPrintUnlockOpened", false));
                } else {
                    showToast(getString(R.string.once_again_turn_on_biometric_authorization));
                    gesturePwdStatusSwitch.setChecked(appPrefs.getBoolean("gesturePwdOpened", false));
                }
                showFingerPrintFailedDialog(SafeSettingActivity.this);
            }

            @Override
            public void onAuthenticationFailed() {
                // One non-matching attempt. The prompt stays open, but the switch is already reset
                // to the stored value here.
                super.onAuthenticationFailed();
                Logger.log(logTag10, "onAuthenticationFailed();");
                if (fingerPrintMode) {
                    fingerPrintStatusSwitch.setChecked(appPrefs.getBoolean("fingerPrintUnlockOpened", false));
                } else {
                    gesturePwdStatusSwitch.setChecked(appPrefs.getBoolean("gesturePwdOpened", false));
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                super.onAuthenticationHelp(helpCode, helpString);
                Logger.log(logTag10, "onAuthenticationHelp(); helpCode = " + helpCode + "; helpString is " + helpString);
            }

            // Same outcome as authCallback.onSucceed, but with no custom dialogs to close.
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Logger.log(logTag10, "onAuthenticationSucceeded(); result = " + result);
                showToast(getString(R.string.authorization_succeeded));
                if (fingerPrintMode) {
                    fingerPrintOpened = !fingerPrintOpened;
                    appPrefs.putBoolean("fingerPrintUnlockOpened", fingerPrintOpened);
                    if (!fingerPrintOpened) {
                        userDbHelper.setUserGestureState(appPrefs.getString("mobile", ""), 1);
                    }
                    fingerPrintStatusSwitch.setChecked(fingerPrintOpened);
                } else {
                    appPrefs.putBoolean("showGestureTrack", true);
                    Intent startGestureSetting = new Intent(activityContext, GestureSettingAndCheckingActivity.class);
                    startActivityForResult(startGestureSetting, 100);
                }
            }
        });
    }
}
