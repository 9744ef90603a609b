package app.core.pay.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AlternativeSuppliersActivity;

/**
 * The action bar's back on the supplier registration form: like the back key, it asks first
 * (the exit confirmation, shown once at a time). onFinish does nothing.
 */
public class UnverifiedCloseListener implements ResultCallback {
    public final AlternativeSuppliersActivity activity;

    public UnverifiedCloseListener(AlternativeSuppliersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (!activity.confirmDialog.isShowing()) {
            activity.confirmDialog.show();
        }
    }

    @Override
    public void onFinish() {
    }
}
