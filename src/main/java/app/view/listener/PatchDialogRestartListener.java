/*
 * Button handler for the patch dialog that closes the dialog and its activity, then relaunches the
 * app through its package's launch intent.
 */
package app.view.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lorsatix.pay.view.activity.PatchDialogActivity;

public class PatchDialogRestartListener implements DialogInterface.OnClickListener {
    public final PatchDialogActivity activity;

    public PatchDialogRestartListener(PatchDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        // Relaunch the app from its launcher activity in a fresh task
        Activity mActivity = activity;
        Intent i = mActivity.getBaseContext()
                .getPackageManager()
                .getLaunchIntentForPackage(mActivity.getBaseContext().getPackageName());
        // CLEAR_TOP drops any activities above the launcher activity if it is already running, and
        // NEW_TASK lets the launcher activity start as the root of a task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(i);
    }
}
