/*
 * Result callback that, on finish, shows the exit dialog matching the image-submit activity's
 * mode; onStart does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

/**
 * 功能：按当前状态显示对应的提示弹窗
 */
public class IdentitySubmitImageBackCallback implements ResultCallback {

    private final IdentityAuthenticationSubmitImageActivity activity;

    public IdentitySubmitImageBackCallback(IdentityAuthenticationSubmitImageActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {}

    @Override public void onFinish() {
        // With onlySubmitImage set, onlyImageExitDialog is used, otherwise exitConfirmDialog; each
        // is shown only if not already showing, so repeated finish events do not stack dialogs.
        if (this.activity.onlySubmitImage) {
            if (!this.activity.onlyImageExitDialog.isShowing()) this.activity.onlyImageExitDialog.show();
        }
        else {
            if (!this.activity.exitConfirmDialog.isShowing()) this.activity.exitConfirmDialog.show();
        }
    }
}
