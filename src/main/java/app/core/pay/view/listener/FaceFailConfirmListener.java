package app.core.pay.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

/** "确定" on the face-check failure notice: the review is under way, the flow goes on. */
public class FaceFailConfirmListener implements ActionListener {
    public final IdentityAuthenticationSecondActivity activity;

    public FaceFailConfirmListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.navigateNext(false);
    }
}
