/*
 * Leaves the pay-password screen for CollectMoneyActivity when the action fires. It starts that
 * screen with a fresh intent built from activity.appContext, then finishes this screen so Back
 * does not return here.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.CollectMoneyActivity;
import com.lorsatix.pay.view.activity.InputPaypwdNewActivity;

public class PaypwdDoneListener implements ActionListener {
    public final InputPaypwdNewActivity activity;

    public PaypwdDoneListener(InputPaypwdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.setClass(activity.appContext, CollectMoneyActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
