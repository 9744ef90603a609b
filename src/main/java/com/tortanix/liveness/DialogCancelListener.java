/*
 * Handles the cancel button of the permission dialog by dismissing it; the failure finish was
 * already scheduled when the dialog was shown.
 */
package com.tortanix.liveness;

import app.liveness.ui.ConfirmDialog;

public final class DialogCancelListener implements ConfirmDialog.CancelListener {
    public final LivenessMainActivity activity;

    public DialogCancelListener(LivenessMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        activity.alertDialog.dismiss();
    }
}
