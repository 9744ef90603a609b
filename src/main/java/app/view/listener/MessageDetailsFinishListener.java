/*
 * Result callback for the message details screen: the start hook finishes the activity and the
 * finish hook is empty.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MessageDetailsActivity;

public class MessageDetailsFinishListener implements ResultCallback {

    public final MessageDetailsActivity activity;

    public MessageDetailsFinishListener(MessageDetailsActivity activity) {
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
