/*
 * On the withdraw screen, onStart closes the screen. onFinish opens the transaction record screen
 * with txType 1 and payType 2, using the activity's reused intent.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MyTransactionRecordActivity;
import com.lorsatix.pay.view.activity.WithDrawActivity;

public class WithDrawCallback implements ResultCallback {
    private final WithDrawActivity activity;

    public WithDrawCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // onFinish does not call finish, so the withdraw screen stays beneath the record screen.
        activity.intent.setClass(activity.context, MyTransactionRecordActivity.class);
        activity.intent.putExtra("txType", 1);
        activity.intent.putExtra("payType", 2);
        activity.startActivity(activity.intent);
    }
}
