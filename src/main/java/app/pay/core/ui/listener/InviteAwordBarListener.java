package app.pay.core.ui.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.InviteAwordActivity;

/** The reward poster's action bar: back closes it (its right button shares, see InviteAwordShareListener). */
public class InviteAwordBarListener implements ResultCallback {
    public final InviteAwordActivity activity;

    public InviteAwordBarListener(InviteAwordActivity activity) {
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
