/*
 * Action callback that closes the bank card info screen when invoked, with no check or
 * confirmation before finishing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.BankcardInfoActivity;

import app.net.callback.ActionListener;

public class BankcardInfoBackFinishListener implements ActionListener {

    public final BankcardInfoActivity activity;

    public BankcardInfoBackFinishListener(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
