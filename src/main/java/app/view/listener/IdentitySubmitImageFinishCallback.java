/*
 * Dialog action for the image-submit activity that picks one of three outcomes from the activity's
 * flags.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

/**
 * 功能：弹窗按钮点击的事件处理
 */
public class IdentitySubmitImageFinishCallback implements ActionListener {

    private final IdentityAuthenticationSubmitImageActivity activity;

    public IdentitySubmitImageFinishCallback(IdentityAuthenticationSubmitImageActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        // Checked in order: onlySubmitImage closes the screen, then faceCompareMaxTime calls
        // routeAfterVerify with true, and only when both are false is auditSuccessDialog shown, if
        // not already visible.
        if (this.activity.onlySubmitImage) this.activity.finish();
        else if (this.activity.faceCompareMaxTime) IdentityAuthenticationSubmitImageActivity.routeAfterVerify(this.activity, true);
        else if (!this.activity.auditSuccessDialog.isShowing()) this.activity.auditSuccessDialog.show();
    }
}
