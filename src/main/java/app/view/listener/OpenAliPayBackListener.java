/*
 * Back callback for the payment opening screen: onStart closes the activity straight away and
 * onFinish does nothing, so no result is set.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.OpenAliPayActivity;

import app.net.callback.ResultCallback;

public class OpenAliPayBackListener implements ResultCallback {

    public final OpenAliPayActivity activity;

    public OpenAliPayBackListener(OpenAliPayActivity activity) {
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
