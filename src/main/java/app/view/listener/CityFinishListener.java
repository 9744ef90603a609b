/*
 * Callback that closes the city picker screen as soon as onStart fires; onFinish is left empty and
 * does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.CityActivity;

public class CityFinishListener implements ResultCallback {
    public final CityActivity activity;

    public CityFinishListener(CityActivity activity) {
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
