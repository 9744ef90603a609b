/*
 * Callback for the collection record screen. onStart closes the screen, and onFinish passes the
 * activity to a static helper that starts the search screen.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.CollectionRecordActivity;

import app.net.callback.ResultCallback;

public class CollectionRecordListener implements ResultCallback {
    public final CollectionRecordActivity activity;

    public CollectionRecordListener(CollectionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        CollectionRecordActivity.startSearchActivity(activity);
    }
}
