/*
 * When the action fires, moves the second identity authentication screen on to its next step by
 * calling navigateNext with true.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

public class IdentityAuthListener implements ActionListener {
    public final IdentityAuthenticationSecondActivity activity;

    public IdentityAuthListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.navigateNext(true);
    }
}
