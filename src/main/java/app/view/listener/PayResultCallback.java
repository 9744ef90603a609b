/*
 * onFinish exits the pay result screen through the activity's static exitResult; onStart does
 * nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PayResultActivity;

public class PayResultCallback implements ResultCallback {
    private final PayResultActivity activity;

    public PayResultCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        PayResultActivity.exitResult(activity);
    }
}
