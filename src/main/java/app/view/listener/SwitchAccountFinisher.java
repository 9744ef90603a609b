/*
 * Closes the account-switching screen as soon as the callback's onStart fires; onFinish does
 * nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.SwitchAccountActivity;

import app.net.callback.ResultCallback;

public class SwitchAccountFinisher implements ResultCallback {
    private final SwitchAccountActivity activity;

    public SwitchAccountFinisher(SwitchAccountActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }
}
