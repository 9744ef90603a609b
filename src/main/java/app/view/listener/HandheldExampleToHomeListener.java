/*
 * Opens the home screen from the handheld example activity by retargeting its intent. It does not
 * call finish, so the example activity is left on the stack.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HandheldExampleActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

public class HandheldExampleToHomeListener implements ActionListener {

    public final HandheldExampleActivity activity;

    public HandheldExampleToHomeListener(HandheldExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.intent.setClass(this.activity.context, HomeActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
