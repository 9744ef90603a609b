/*
 * Action that closes SelectBaifuPosBtDeviceActivity whenever it is triggered, with no other work
 * before or after the call to finish.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;

public class SelectBaifuFinishListener implements ActionListener {
    public final SelectBaifuPosBtDeviceActivity activity;

    public SelectBaifuFinishListener(SelectBaifuPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
