/*
 * Closes the handheld example screen when fired, without setting a result and without doing
 * anything else.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HandheldExampleActivity;

public class HandheldExampleCallback implements ActionListener {
    private final HandheldExampleActivity activity;

    public HandheldExampleCallback(HandheldExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
