/*
 * Back-button handler for the add-bankcard screen that either closes the screen outright or asks
 * the user to confirm leaving.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AddBankcardActivity;

public class AddBankcardBackListener implements ResultCallback {
    public final AddBankcardActivity activity;

    public AddBankcardBackListener(AddBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        AddBankcardActivity mActivity = activity;
        // An idCardInfoType of 3 closes the screen at once, and every other value shows the
        // confirmation dialog instead.
        if (mActivity.idCardInfoType == 3) {
            activity.finish();
        } else {
            activity.showBackDialog();
        }
    }

    @Override
    public void onFinish() {
    }
}
