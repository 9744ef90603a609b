/*
 * Result callback that closes BankCardAuthenticationActivity as soon as onStart fires; onFinish
 * does nothing, so the finish event leaves the screen as it is.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;

public class BankCardAuthFinishListener implements ResultCallback{

    public final BankCardAuthenticationActivity activity;

    public BankCardAuthFinishListener(BankCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
