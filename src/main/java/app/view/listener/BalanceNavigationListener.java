/*
 * Moves from the withdrawal screen to the balance screen when onFinish is called: it retargets the
 * activity's own intent to MyBalanceActivity, starts it, then finishes the current activity.
 * onStart does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.MyBalanceActivity;
import com.lorsatix.pay.view.activity.WithDrawWinActivity;

public class BalanceNavigationListener implements ResultCallback {

    public final WithDrawWinActivity activity;

    public BalanceNavigationListener(WithDrawWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        activity.intent.setClass(activity.context, MyBalanceActivity.class);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
