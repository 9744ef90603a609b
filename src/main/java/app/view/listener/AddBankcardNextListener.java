/*
 * Callback that, on onStart, shows the add-bankcard screen's leave-confirmation dialog rather than
 * closing it; unlike the back handler it never checks idCardInfoType, and onFinish is empty.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AddBankcardActivity;

public class AddBankcardNextListener implements ResultCallback {
    public final AddBankcardActivity activity;

    public AddBankcardNextListener(AddBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showBackDialog();
    }

    @Override
    public void onFinish() {
    }
}
