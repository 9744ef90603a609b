/*
 * Action that opens UpdateAgentActivity from the home screen, passing the activity's
 * loginPayPwdType along as an intent extra.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.UpdateAgentActivity;

public class HomeUpdateAgentListener implements ActionListener {
    public final HomeActivity activity;

    public HomeUpdateAgentListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Uses activity.context as the launching context; startActivity is called without a
        // request code, so no result comes back from the opened screen.
        Intent intent = new Intent(activity.context, UpdateAgentActivity.class);
        intent.putExtra("", activity.loginPayPwdType);
        activity.startActivity(intent);
    }
}
