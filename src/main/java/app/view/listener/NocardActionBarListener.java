package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.FastPaymentNocardActivity;

/** The card-number step of quick payment: back closes it. */
public class NocardActionBarListener implements ResultCallback {
    public final FastPaymentNocardActivity activity;

    public NocardActionBarListener(FastPaymentNocardActivity activity) {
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
