/*
 * Callback that closes the MyLimitActivity screen as soon as onStart runs; onFinish is left
 * without a body and does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MyLimitActivity;

public class MyLimitFinishListener implements ResultCallback {
    public final MyLimitActivity activity;

    public MyLimitFinishListener(MyLimitActivity activity) {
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
