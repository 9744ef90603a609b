/*
 * Handles the confirm button of the permission dialog: it dismisses the dialog and opens this
 * app's system settings page so camera and storage access can be granted.
 */
package com.tortanix.liveness;

import android.content.Intent;
import android.net.Uri;

import app.liveness.ui.ConfirmDialog;

public final class DialogConfirmListener implements ConfirmDialog.OpenSettingsListener {
    public final LivenessMainActivity activity;

    public DialogConfirmListener(LivenessMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void openSettings() {
        activity.alertDialog.dismiss();
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // Request code 1040 makes onActivityResult end the session with code 1016; if this
            // screen cannot start, the general application list opens instead.
            activity.startActivityForResult(intent, 1040);
        } catch (Exception e) {
            Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
            activity.startActivityForResult(intent, 1040);
        }
    }
}
