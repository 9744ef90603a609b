package app.pay.base.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AuthenticationIdentityInfoActivity;

/** The exit dialog's leave button: the ID capture is dropped and the screen closes. */
public class ExitConfirmListener implements ActionListener {
    public final AuthenticationIdentityInfoActivity activity;

    public ExitConfirmListener(AuthenticationIdentityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
