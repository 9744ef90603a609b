/*
 * Result callback that closes the payout time screen as soon as onStart fires, while onFinish does
 * nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.TakeMoneyTimeActivity;

public class TakeMoneyTimeFinishListener implements ResultCallback {
    public final TakeMoneyTimeActivity activity;

    public TakeMoneyTimeFinishListener(final TakeMoneyTimeActivity activity) {
        this.activity = activity;
    }

    public void onFinish() {
    }

    public void onStart() {
        this.activity.finish();
    }
}
