/*
 * Closes the help and feedback activity as soon as onStart is called; onFinish is empty, so
 * nothing else happens.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.HelpAndFeedbackActivity;

public class HelpFeedbackListener implements ResultCallback {

    public final HelpAndFeedbackActivity activity;

    public HelpFeedbackListener(HelpAndFeedbackActivity activity) {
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
