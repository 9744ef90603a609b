/*
 * Finishes the alternative suppliers screen as soon as the callback's start event fires; the
 * finish event does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.AlternativeSuppliersActivity;

public class AlternativeSuppliersCloseListener implements ResultCallback {
    public final AlternativeSuppliersActivity activity;

    public AlternativeSuppliersCloseListener(AlternativeSuppliersActivity activity) {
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
