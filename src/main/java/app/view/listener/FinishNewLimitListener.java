/*
 * Result callback whose onStart finishes MyNewLimitActivity; its onFinish performs no action.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MyNewLimitActivity;

public class FinishNewLimitListener implements ResultCallback{

    public final MyNewLimitActivity activity;

    public FinishNewLimitListener(MyNewLimitActivity activity) {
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
