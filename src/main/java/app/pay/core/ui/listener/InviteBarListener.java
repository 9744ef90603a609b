package app.pay.core.ui.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.InviteActivity;

/** The invite screen's action bar: back closes it; it has no right button. */
public class InviteBarListener implements ResultCallback {
    public final InviteActivity activity;

    public InviteBarListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
    }
}
