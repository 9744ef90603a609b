package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BankcardInfoModificationActivity;

/** The action bar of the credit-card edit screen: back closes it, nothing is saved. */
public class ModifyActionBarListener implements ResultCallback {
    public final BankcardInfoModificationActivity activity;

    public ModifyActionBarListener(BankcardInfoModificationActivity activity) {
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
