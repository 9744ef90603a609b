/*
 * Closes the agent-update success screen as soon as the callback's onStart fires; its onFinish is
 * empty.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.UpdataAgentSuccessActivity;

import app.net.callback.ResultCallback;

public class UpdateAgentSuccessFinisher implements ResultCallback {
    private final UpdataAgentSuccessActivity activity;

    public UpdateAgentSuccessFinisher(UpdataAgentSuccessActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }
}
