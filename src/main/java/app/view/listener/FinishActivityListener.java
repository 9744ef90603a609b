/*
 * Closes IdentityAuthenticationActivity from the onStart event of a result callback; the onFinish
 * event has no effect on the screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.IdentityAuthenticationActivity;

/**
 * 关闭IdentityAuthenticationActivity监听器
 */

public class FinishActivityListener implements ResultCallback{

    public final IdentityAuthenticationActivity activity;

    public FinishActivityListener(IdentityAuthenticationActivity activity) {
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
