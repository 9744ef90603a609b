package app.main.pay.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ProtocolActivity;

/** The title bar's back: closes the agreement page. */
public class ProtocolBackListener implements ResultCallback {
    public final ProtocolActivity activity;

    public ProtocolBackListener(ProtocolActivity activity) {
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
