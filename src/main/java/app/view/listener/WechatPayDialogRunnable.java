/*
 * Passes message to OpenWechantPayActivity.scanMediaFile with the app context, then shows an alert
 * dialog. The dialog's positive button has no click handler, so it only dismisses the dialog.
 */
package app.view.listener;

import android.app.AlertDialog;

import com.lorsatix.pay.view.activity.OpenWechantPayActivity;

public class WechatPayDialogRunnable implements Runnable {
    public final OpenWechantPayActivity activity;
    public final String message;

    public WechatPayDialogRunnable(OpenWechantPayActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        OpenWechantPayActivity.scanMediaFile(message, activity.appContext);
        new AlertDialog.Builder(activity.appContext)
                .setTitle("")
                .setMessage("")
                .setPositiveButton("", null)
                .show();
    }
}
