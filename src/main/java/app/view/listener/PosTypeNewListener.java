/*
 * Callback for PosTypeNewActivity whose start event depends on posType: 0 closes the screen, 1
 * shows the cancel dialog if it is not already up, and any other value does nothing. The finish
 * event shows a Bluetooth toggle prompt and then casts the activity's presenter to
 * PayRecordPresenter to query POS records, so that presenter must be of that type.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import app.pay.presenter.PayRecordPresenter;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;

public class PosTypeNewListener implements ResultCallback{

    public final PosTypeNewActivity activity;

    public PosTypeNewListener(PosTypeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.posType == 0) {
            activity.finish();
        } else if (activity.posType == 1) {
            if (!activity.cancelDialog.isShowing()) {
                activity.cancelDialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        activity.showToggle(activity.getString(R.string.toggle_bluetooth), false);
        ((PayRecordPresenter) activity.presenter).queryPosRecords();
    }
}
