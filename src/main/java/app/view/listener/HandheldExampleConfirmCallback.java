/*
 * Dialog-button action that calls HandheldExampleActivity.openPayment with the owning activity and
 * false each time the button is pressed, keeping no state of its own.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.HandheldExampleActivity;

/**
 * 功能：弹窗按钮点击的事件处理
 */
public class HandheldExampleConfirmCallback implements ActionListener {

    private final HandheldExampleActivity activity;

    public HandheldExampleConfirmCallback(final HandheldExampleActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        HandheldExampleActivity.openPayment(activity, false);
    }
}
