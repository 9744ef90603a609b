package app.core.base.ui.callback;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.SafeSettingActivity;

/** "再验证一次" on the safety screen's retry dialog: the scan dialog opens and the check runs again. */
public class RetryVerifyListener implements ActionListener {
    public final SafeSettingActivity activity;

    public RetryVerifyListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.fingerPrintDialog.show();
        activity.startDetection(activity.authCallback);
    }
}
