/*
 * Closes the POS type screen when the action fires, using the activity held in a final field.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.PosTypeNewActivity;

import app.net.callback.ActionListener;

public class PosTypeFinishListener implements ActionListener {
    public final PosTypeNewActivity activity;

    public PosTypeFinishListener(PosTypeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
