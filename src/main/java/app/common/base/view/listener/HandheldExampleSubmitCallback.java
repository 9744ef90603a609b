package app.common.base.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HandheldExampleActivity;

/** Confirm on the "submitted" dialog: the photos are with the audit, so the flow routes on as passed. */
public class HandheldExampleSubmitCallback implements ActionListener {
    private final HandheldExampleActivity activity;

    public HandheldExampleSubmitCallback(HandheldExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        HandheldExampleActivity.dispatchPassResult(activity, true);
    }
}
