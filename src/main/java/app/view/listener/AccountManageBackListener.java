/*
 * Back callback for the account management screen: onStart finishes the activity right away, and
 * onFinish is empty, so nothing runs afterward.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.AcountManageActivity;

import app.net.callback.ResultCallback;

public class AccountManageBackListener implements ResultCallback {

    public final AcountManageActivity activity;

    public AccountManageBackListener(AcountManageActivity activity) {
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
