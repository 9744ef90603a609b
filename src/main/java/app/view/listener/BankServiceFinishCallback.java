/*
 * Closes the bank service screen when onStart fires; onFinish does nothing, so only the start
 * signal has any effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BankServiceActivity;

public class BankServiceFinishCallback implements ResultCallback {
    private final BankServiceActivity activity;

    public BankServiceFinishCallback(BankServiceActivity activity) {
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
