/*
 * Hands control to the activity's static navigateAfterSubmit, passing the screen this action was
 * built for, so the choice of the next screen is made in that method rather than here.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

public class IdentityImageSubmitCallback implements ActionListener {

    private final IdentityAuthenticationSubmitImageActivity activity;

    public IdentityImageSubmitCallback(IdentityAuthenticationSubmitImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        IdentityAuthenticationSubmitImageActivity.navigateAfterSubmit(activity);
    }
}
