/*
 * Callback that finishes UpdateAgentActivity the moment onStart runs; onFinish is left empty, so
 * no further work follows on that path.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.UpdateAgentActivity;

public class UpdateAgentFinishListener implements ResultCallback {
    public final UpdateAgentActivity activity;

    public UpdateAgentFinishListener(UpdateAgentActivity activity) {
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
