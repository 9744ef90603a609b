/*
 * On start, returns from the bank card screen to the home screen. The activity's intent is
 * retargeted at HomeActivity and started, then this screen closes. onFinish does nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MyBankcardActivity;

import app.net.callback.ResultCallback;

public class MyBankcardListener implements ResultCallback {
    public final MyBankcardActivity activity;

    public MyBankcardListener(MyBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.intent.setClass(activity, HomeActivity.class);
        activity.startActivity(activity.intent);
        activity.finish();
    }

    @Override
    public void onFinish() {
    }
}
