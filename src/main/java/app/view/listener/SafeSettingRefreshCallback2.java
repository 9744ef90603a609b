/*
 * Cancels any liveness detector and redraws the fingerprint and gesture switches from saved
 * preferences; each preference is treated as off when it was never stored.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SafeSettingActivity;

public class SafeSettingRefreshCallback2 implements ActionListener {
    private final SafeSettingActivity activity;

    public SafeSettingRefreshCallback2(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.livenessDetector != null)
            activity.livenessDetector.cancel();
        activity.fingerPrintOpened = BaseActivity.appPrefs.prefs.getBoolean(
                "fingerPrintUnlockOpened", false);
        // The fingerprint switch is on only when the preference is true and a detector exists and
        // reports itself available, so a saved true without an available detector still shows off.
        activity.fingerPrintStatusSwitch.setChecked(activity.fingerPrintOpened &&
                activity.livenessDetector != null && activity.livenessDetector.isAvailable());
        activity.gesturePwdOpened = BaseActivity.appPrefs.prefs.getBoolean(
                "gesturePwdOpened", false);
        activity.gesturePwdStatusSwitch.setChecked(activity.gesturePwdOpened);
    }
}
