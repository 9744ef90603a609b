/*
 * Action that hands navigation back to the calling screen to the handheld example activity's
 * static goBackToFrom helper.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HandheldExampleActivity;

public class HandheldExampleListener implements ActionListener {

    public final HandheldExampleActivity activity;

    public HandheldExampleListener(HandheldExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        HandheldExampleActivity.goBackToFrom(activity);
    }
}
