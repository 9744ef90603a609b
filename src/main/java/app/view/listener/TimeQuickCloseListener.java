/*
 * Finishes the time quick screen as soon as the callback's start event fires; the finish event is
 * left empty.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.TimeQuickActivity;

public class TimeQuickCloseListener implements ResultCallback {
    public final TimeQuickActivity activity;

    public TimeQuickCloseListener(TimeQuickActivity activity) {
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
