/*
 * Action listener that starts the POS-type screen's scan through its startScan method each time
 * the action fires.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.PosTypeActivity;

public class PosTypeListener implements ActionListener {
    public final PosTypeActivity activity;

    public PosTypeListener(final PosTypeActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        this.activity.startScan();
    }
}
