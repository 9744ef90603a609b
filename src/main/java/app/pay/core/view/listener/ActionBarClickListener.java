package app.pay.core.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.CompleteBankcardInfoActivity;

/** The action bar of the card-details step: back closes it, as the back key does. */
public class ActionBarClickListener implements ResultCallback {
    public final CompleteBankcardInfoActivity activity;

    public ActionBarClickListener(CompleteBankcardInfoActivity activity) {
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
