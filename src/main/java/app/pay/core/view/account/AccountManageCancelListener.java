package app.pay.core.view.account;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AcountManageActivity;

/**
 * Cancel on the "bind WeChat" dialog of the account screen: the dialog closes and nothing is bound.
 */
public class AccountManageCancelListener implements ActionListener {
    public final AcountManageActivity activity;

    public AccountManageCancelListener(AcountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.bindDialog.dismiss();
    }
}
