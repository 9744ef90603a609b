package sdk.face.livebody;

import android.app.Activity;

import com.dormenix.livebodylibrary.dialog.TimeoutDialogFragment;

/**
 * Stand-in for the Dormenix live-body kit's timeout handling (vendor library, not served): closing
 * the timeout dialog ends the check as cancelled, as a timeout is reported to the caller.
 */
public class TimeoutDialogListener implements TimeoutDialogFragment.Callback {
    private final Activity activity;
    private final TimeoutDialogFragment dialog;

    public TimeoutDialogListener(Activity activity, TimeoutDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
