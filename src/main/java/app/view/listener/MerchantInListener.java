/*
 * Closes the merchant-in screen when the callback starts, and on finish shows its audit dialog.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MerchantInActivity;

public class MerchantInListener implements ResultCallback {
    public final MerchantInActivity activity;

    public MerchantInListener(MerchantInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // The isShowing check keeps show from being called on a dialog that is already visible.
        if (!activity.auditDialog.isShowing()) {
            activity.auditDialog.show();
        }
    }
}
