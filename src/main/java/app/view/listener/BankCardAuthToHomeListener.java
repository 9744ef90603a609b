/*
 * Sends the bank card authentication screen to the home screen by retargeting the activity's
 * intent. It then finishes the activity, so back does not return to it.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

public class BankCardAuthToHomeListener implements ActionListener {

    public final BankCardAuthenticationActivity activity;

    public BankCardAuthToHomeListener(BankCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.intent.setClass(this.activity.context, HomeActivity.class);
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
