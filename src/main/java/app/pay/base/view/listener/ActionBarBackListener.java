package app.pay.base.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AuthenticationIdentityInfoActivity;

/** The action bar's back button: asks first, like the back key (the exit dialog, once). */
public class ActionBarBackListener implements ResultCallback {
    public final AuthenticationIdentityInfoActivity activity;

    public ActionBarBackListener(AuthenticationIdentityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (!activity.exitDialog.isShowing()) {
            activity.exitDialog.show();
        }
    }

    @Override
    public void onFinish() {
    }
}
