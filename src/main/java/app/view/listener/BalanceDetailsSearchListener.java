/*
 * Callback for the balance-details search screen that keeps no reference to the activity passed
 * in; both onStart and onFinish do nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BalanceDetailsSearchActivity;

public class BalanceDetailsSearchListener implements ResultCallback {
    public BalanceDetailsSearchListener(BalanceDetailsSearchActivity activity) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
