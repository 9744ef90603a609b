/*
 * Result callback that leaves the gesture screen when onStart fires; onFinish does nothing.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;

public class GestureSettingExitListener implements ResultCallback {
    public final GestureSettingAndCheckingActivity activity;

    public GestureSettingExitListener(final GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    public void onFinish() {
    }

    public void onStart() {
        // A result is set only in setting mode, where gestureSettingSuccess false tells the caller
        // no gesture was saved; in check mode the activity finishes with whatever result it
        // already had.
        if (!this.activity.isCheckMode) {
            Intent intent = new Intent();
            intent.putExtra("gestureSettingSuccess", false);
            this.activity.setResult(Activity.RESULT_OK, intent);
        }

        this.activity.finish();
    }
}
