package app.pay.core.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MyRateActivity;

/** The action bar of the rates list: back closes it. */
public class MyRateListener implements ResultCallback {
    public final MyRateActivity activity;

    public MyRateListener(MyRateActivity activity) {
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
