/*
 * Finishes the payment screen as soon as the callback's start event fires; the finish event is
 * left empty.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PayMentActivity;

public class PayMentCloseListener implements ResultCallback {
    public final PayMentActivity activity;

    public PayMentCloseListener(PayMentActivity activity) {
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
