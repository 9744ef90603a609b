/*
 * Back callback for the filter screen: onStart finishes the activity immediately, with no check
 * first, and onFinish performs no action.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.NewvipFilterActivity;

import app.net.callback.ResultCallback;

public class NewvipFilterBackListener implements ResultCallback {

    public final NewvipFilterActivity activity;

    public NewvipFilterBackListener(NewvipFilterActivity activity) {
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
