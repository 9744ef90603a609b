/*
 * Cancel handler for the patch dialog: when the dialog is cancelled, for instance with the back
 * key, the hosting PatchDialogActivity finishes as well.
 */
package app.view.listener;

import android.content.DialogInterface;

import com.lorsatix.pay.view.activity.PatchDialogActivity;

public class PatchDialogCancelListener implements DialogInterface.OnCancelListener {
    public final PatchDialogActivity activity;

    public PatchDialogCancelListener(PatchDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
