/*
 * Callback that closes the add-bankcard screen as soon as onStart fires; onFinish is left empty,
 * so nothing else happens on this path.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AddBankcardActivity;

public class AddBankcardFinishListener implements ResultCallback {
    public final AddBankcardActivity activity;

    public AddBankcardFinishListener(AddBankcardActivity activity) {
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
