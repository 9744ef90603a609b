/*
 * Finishes the write label activity when onStart is called; onFinish is empty, so only the start
 * signal does anything.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.WriteLabelActivity;

public class WriteLabelListener implements ResultCallback {

    public final WriteLabelActivity activity;

    public WriteLabelListener(WriteLabelActivity activity) {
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
