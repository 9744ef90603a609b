/*
 * When the action fires, opens UpdateAgentActivity from the alternative papers suppliers screen
 * and passes the activity's jhv3PayPwdType as an extra of the same name.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AlternativePapersSuppliersActivity;
import com.lorsatix.pay.view.activity.UpdateAgentActivity;

public class UpdateAgentListener implements ActionListener {
    public final AlternativePapersSuppliersActivity activity;

    public UpdateAgentListener(AlternativePapersSuppliersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity.appContext, UpdateAgentActivity.class);
        intent.putExtra("jhv3PayPwdType", activity.jhv3PayPwdType);
        // The intent is built with appContext but started from the activity, so the new screen
        // opens in the activity's task.
        activity.startActivity(intent);
    }
}
