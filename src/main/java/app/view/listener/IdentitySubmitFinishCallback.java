/*
 * Closes the identity image submit screen when fired; unlike IdentityImageSubmitCallback, it does
 * not open any next screen itself.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

public class IdentitySubmitFinishCallback implements ActionListener {

    private final IdentityAuthenticationSubmitImageActivity activity;

    public IdentitySubmitFinishCallback(IdentityAuthenticationSubmitImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
