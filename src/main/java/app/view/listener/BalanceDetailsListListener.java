/*
 * Callback for the balance-details list: onStart closes the list screen, while onFinish opens the
 * search screen prefilled with the current filters.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.BalanceDetailsListActivity;
import com.lorsatix.pay.view.activity.BalanceDetailsSearchActivity;

public class BalanceDetailsListListener implements ResultCallback {
    public final BalanceDetailsListActivity activity;

    public BalanceDetailsListListener(BalanceDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // The current startTime, endTime and payTrueType are handed over so the search screen
        // opens with those filters, and its result comes back tagged with the activity's
        // requestCode.
        Intent intent = new Intent(activity.context, BalanceDetailsSearchActivity.class);
        intent.putExtra("startTime", activity.startTime);
        intent.putExtra("endTime", activity.endTime);
        intent.putExtra("payTrueType", activity.payTrueType);
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
