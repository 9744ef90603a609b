/*
 * Handles keys on a dialog in the safe setting screen. A Back press, on key down, resets the
 * fingerprint switch to the stored fingerPrintUnlockOpened preference (default false) and
 * dismisses the dialog.
 */
package app.view.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SafeSettingActivity;

public class SafeSettingKeyListener implements DialogInterface.OnKeyListener {

    public final SafeSettingActivity activity;

    public SafeSettingKeyListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.fingerPrintStatusSwitch.setChecked(BaseActivity.appPrefs.getBoolean("fingerPrintUnlockOpened", false));
            dialog.dismiss();
        }
        // Returning false leaves the key event unconsumed, so the dialog's default key handling
        // still runs.
        return false;
    }
}
