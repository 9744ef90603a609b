/*
 * Result callback that closes the label-adding screen as soon as onStart fires, while onFinish has
 * no effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.AddLabelActivity;

public class AddLabelFinishListener implements ResultCallback {
    public final AddLabelActivity activity;

    public AddLabelFinishListener(final AddLabelActivity activity) {
        this.activity = activity;
    }

    public void onFinish() {
    }

    public void onStart() {
        this.activity.finish();
    }
}
