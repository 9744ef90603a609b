/*
 * Result callback that finishes the sub-account balance screen when onStart fires; onFinish does
 * nothing, so the screen closes on the start signal rather than on completion.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.BalanceOfSubAccountActivity;

public class BalanceSubAccountFinishListener implements ResultCallback {
    public final BalanceOfSubAccountActivity activity;

    public BalanceSubAccountFinishListener(final BalanceOfSubAccountActivity activity) {
        this.activity = activity;
    }

    public void onFinish() {
    }

    public void onStart() {
        this.activity.finish();
    }
}
