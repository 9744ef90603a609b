/*
 * Back handler for the bank card info screen: while the save button is visible it asks for
 * confirmation through the exit dialog instead of closing, otherwise it finishes at once.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.BankcardInfoActivity;

import app.net.callback.ResultCallback;

public class BankcardInfoBackListener implements ResultCallback {

    public final BankcardInfoActivity activity;

    public BankcardInfoBackListener(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.saveBtn.getVisibility() == View.VISIBLE) {
            // Avoids showing an already open dialog a second time.
            if (!activity.exitDialog.isShowing()) {
                activity.exitDialog.show();
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
    }
}
