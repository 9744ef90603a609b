/*
 * Closes the arrival-time selection screen when onStart fires; onFinish performs no action.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.SelectArriveTimeActivity;

public class SelectArriveTimeCloseListener implements ResultCallback {
    public final SelectArriveTimeActivity activity;

    public SelectArriveTimeCloseListener(SelectArriveTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // No-op
    }
}
