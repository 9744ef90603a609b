/*
 * Result callback that finishes ClassOfBusinessActivity when onStart is called; onFinish is empty,
 * so that event leaves the screen untouched.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ClassOfBusinessActivity;

public class ClassOfBusinessFinishListener implements ResultCallback {

    public final ClassOfBusinessActivity activity;

    public ClassOfBusinessFinishListener(ClassOfBusinessActivity activity) {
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
