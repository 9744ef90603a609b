/*
 * Passes the action straight to the static SelectBaifuPosBtDeviceActivity.resumeScan, with the
 * activity given at construction as its argument.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;

import app.net.callback.ActionListener;

public class SelectBaifuPosBtDeviceAction implements ActionListener {
    private final SelectBaifuPosBtDeviceActivity activity;

    public SelectBaifuPosBtDeviceAction(SelectBaifuPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        SelectBaifuPosBtDeviceActivity.resumeScan(this.activity);
    }
}
