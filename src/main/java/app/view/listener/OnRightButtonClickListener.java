package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BaseLineItemActivity;

/** The action bar of the bill detail: back closes the screen (the bar has no right button here). */
public class OnRightButtonClickListener implements ResultCallback {
    public final BaseLineItemActivity activity;

    public OnRightButtonClickListener(BaseLineItemActivity activity) {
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
