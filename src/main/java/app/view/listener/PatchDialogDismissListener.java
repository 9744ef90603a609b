/*
 * Button handler for the patch dialog that dismisses the dialog and then finishes
 * PatchDialogActivity, closing both without relaunching anything; the which argument is ignored.
 */
package app.view.listener;

import android.content.DialogInterface;

import com.lorsatix.pay.view.activity.PatchDialogActivity;

public class PatchDialogDismissListener implements DialogInterface.OnClickListener {
    public final PatchDialogActivity activity;

    public PatchDialogDismissListener(PatchDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
