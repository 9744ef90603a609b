/*
 * Result callback for the audit schedule screen: its start hook closes the activity and its finish
 * hook does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AuditsCheduleActivity;

public class AuditsFinishListener implements ResultCallback {

    public final AuditsCheduleActivity activity;

    public AuditsFinishListener(AuditsCheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {
    }
}
