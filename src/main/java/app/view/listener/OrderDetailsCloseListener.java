/*
 * Finishes the order details screen when the callback's onStart fires. onFinish is empty, so a
 * finish signal leaves the screen as it is.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.OrderDetailsActivity;

public class OrderDetailsCloseListener implements ResultCallback {
    public final OrderDetailsActivity activity;

    public OrderDetailsCloseListener(OrderDetailsActivity activity) {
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
