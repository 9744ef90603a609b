package app.pay.core.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetPayPasswordNewPwdAgainActivity;

/** The title bar's back: closes the confirm step and returns to the first entry. */
public class ResetPayPasswordAgainListener implements ResultCallback {
    public final ResetPayPasswordNewPwdAgainActivity activity;

    public ResetPayPasswordAgainListener(ResetPayPasswordNewPwdAgainActivity activity) {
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
