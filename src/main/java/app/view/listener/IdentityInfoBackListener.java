/*
 * Back callback for the identity info screen: onStart finishes the activity at once without
 * confirmation, and onFinish does nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.IdentityInfoActivity;

import app.net.callback.ResultCallback;

public class IdentityInfoBackListener implements ResultCallback {

    public final IdentityInfoActivity activity;

    public IdentityInfoBackListener(IdentityInfoActivity activity) {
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
