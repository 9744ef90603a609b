/*
 * Callback for the balance screen. onStart closes it. onFinish points the activity's launch intent
 * at the balance details list and starts it, so any extras on that intent go along.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.BalanceDetailsListActivity;
import com.lorsatix.pay.view.activity.MyBalanceActivity;

import app.net.callback.ResultCallback;

public class MyBalanceNavigation implements ResultCallback {
    public final MyBalanceActivity activity;

    public MyBalanceNavigation(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        activity.launchIntent.setClass(activity.context, BalanceDetailsListActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
