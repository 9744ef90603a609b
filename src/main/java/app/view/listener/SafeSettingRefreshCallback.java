/*
 * Refreshes the fingerprint and gesture switches on the safety settings screen from saved
 * preference flags. Any existing liveness detector is cancelled first, and both flags default to
 * false when missing.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SafeSettingActivity;

/**
 * 功能：刷新指纹和手势密码开关状态
 */
public class SafeSettingRefreshCallback implements ActionListener {

    private final SafeSettingActivity activity;

    public SafeSettingRefreshCallback(SafeSettingActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        // 指纹解锁
        if (this.activity.livenessDetector != null) this.activity.livenessDetector.cancel();
        // The saved flag is copied to the activity field even when the switch ends up unchecked
        // below, so the two differ when the detector is null or unavailable.
        this.activity.fingerPrintOpened = BaseActivity.appPrefs.preferences.getBoolean("fingerPrintUnlockOpened", false);
        // The fingerprint switch is checked only when both the saved flag and livenessDetector.isAvailable()
        // are true.
        if (this.activity.fingerPrintOpened && this.activity.livenessDetector != null && this.activity.livenessDetector.isAvailable()) this.activity.fingerPrintStatusSwitch.setChecked(true);
        else this.activity.fingerPrintStatusSwitch.setChecked(false);

        // 手势解锁
        this.activity.gesturePwdOpened = BaseActivity.appPrefs.preferences.getBoolean("gesturePwdOpened", false);
        // The gesture switch follows the saved flag alone, with no availability check.
        if (this.activity.gesturePwdOpened) this.activity.gesturePwdStatusSwitch.setChecked(true);
        else this.activity.gesturePwdStatusSwitch.setChecked(false);
    }
}
