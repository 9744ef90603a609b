/*
 * Callback that closes the network shape selection screen on onStart. onFinish does nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.SelectNetworkShapeActivity;

import app.net.callback.ResultCallback;

public class SelectNetworkShapeFinishListener implements ResultCallback {
    public final SelectNetworkShapeActivity activity;

    public SelectNetworkShapeFinishListener(SelectNetworkShapeActivity activity) {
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
