/*
 * Action that restarts device scanning on SelectBaifuPosBtDeviceActivity by calling the activity's
 * startScan each time it fires.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;

public class SelectBaifuRefreshListener implements ActionListener {
    public final SelectBaifuPosBtDeviceActivity activity;

    public SelectBaifuRefreshListener(SelectBaifuPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startScan();
    }
}
