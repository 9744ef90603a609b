/*
 * On the new VIP screen, onStart closes the screen. onFinish opens the filter screen for a result,
 * passing the current start time, end time and activePay so the filter opens with them.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.NewVipActivity;
import com.lorsatix.pay.view.activity.NewvipFilterActivity;

public class NewVipCallback implements ResultCallback {
    private final NewVipActivity activity;

    public NewVipCallback(NewVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent();
        intent.setClass(activity.context, NewvipFilterActivity.class);
        intent.putExtra("startTime", activity.startTime);
        intent.putExtra("activePay", activity.activePay);
        intent.putExtra("endTime", activity.endTime);
        // Starting the filter for a result keeps the VIP screen open so it can receive the
        // filter's reply.
        activity.startActivityForResult(intent, NewVipActivity.filterRequestCode);
    }
}
